/*
 * Touch handler that passes every touch on a player row's button, with its view and event, to the
 * adapter's updatePlayerAndDrawables.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.utils.PlayerListAdapter;

public class FemaleButtonTouchListener implements View.OnTouchListener {

    final PlayerListAdapter adapter;

    public FemaleButtonTouchListener(PlayerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.updatePlayerAndDrawables(v, event);
        // False leaves the event unconsumed, so the button's own click handling still runs.
        return false;
    }

}
