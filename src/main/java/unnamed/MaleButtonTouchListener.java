/*
 * Hands each touch on the view to the player list adapter together with the event, leaving the
 * event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.utils.PlayerListAdapter;

/**
 * Same forwarding as FemaleButtonTouchListener. The event is not consumed.
 */
public class MaleButtonTouchListener implements View.OnTouchListener {

    final PlayerListAdapter adapter;

    public MaleButtonTouchListener(PlayerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.updatePlayerAndDrawables(v, event);
        return false;
    }

}
