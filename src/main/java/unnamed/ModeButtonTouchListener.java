/*
 * Forwards each touch on the mode button to both mode image views that ModeSwitchClickListener
 * slides between. Returning false leaves the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.utils.ModeSelectManager;

public class ModeButtonTouchListener implements View.OnTouchListener {

    final ModeSelectManager manager;

    public ModeButtonTouchListener(ModeSelectManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ModeSelectManager.getModeImage().onTouchEvent(event);
        ModeSelectManager.getSecondModeImage().onTouchEvent(event);
        return false;
    }

}
