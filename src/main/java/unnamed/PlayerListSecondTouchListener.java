package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.utils.PlayerListAdapter;

/**
 * Same forwarding as the first player touch listener. The event is not consumed.
 */
public class PlayerListSecondTouchListener implements View.OnTouchListener {

    final PlayerListAdapter adapter;

    public PlayerListSecondTouchListener(PlayerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.updatePlayerAndDrawables(v, event);
        return false;
    }

}
