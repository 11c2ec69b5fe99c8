/*
 * Forwards each touch on the lock overlay to the unlock button. UnlockButtonTouchListener forwards
 * the other way.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.utils.ModeSelectManager;

public class LockOverlayTouchListener implements View.OnTouchListener {

    final ModeSelectManager manager;

    public LockOverlayTouchListener(ModeSelectManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ModeSelectManager.getUnlockButton().onTouchEvent(event);
        // False leaves the event unconsumed, so the overlay's own handling continues.
        return false;
    }

}
