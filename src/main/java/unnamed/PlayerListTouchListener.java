package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.utils.PlayerListAdapter;

/**
 * Passes every touch on the view to the adapter. The event is not consumed.
 */
public class PlayerListTouchListener implements View.OnTouchListener {

    final PlayerListAdapter adapter;

    public PlayerListTouchListener(PlayerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.updatePlayerAndDrawables(v, event);
        return false;
    }

}
