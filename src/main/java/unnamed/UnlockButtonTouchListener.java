/*
 * Forwards each touch on the unlock button to the lock overlay, the reverse of
 * LockOverlayTouchListener. Calling onTouchEvent skips the target's OnTouchListener, so events
 * don't bounce back and forth.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.utils.ModeSelectManager;

public class UnlockButtonTouchListener implements View.OnTouchListener {

    final ModeSelectManager manager;

    public UnlockButtonTouchListener(ModeSelectManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ModeSelectManager.getLockOverlay().onTouchEvent(event);
        return false;
    }

}
