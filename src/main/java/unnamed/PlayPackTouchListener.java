/*
 * Sends every touch on a pack row to that row's checkbox, found through the PlayPackViewHolder
 * tag, so a tap anywhere on the row acts on the checkbox.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.utils.PlayPackListAdapter;

public class PlayPackTouchListener implements View.OnTouchListener {

    final PlayPackListAdapter adapter;

    public PlayPackTouchListener(PlayPackListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((PlayPackViewHolder) v.getTag()).checkBox.onTouchEvent(event);
        // True consumes the event, so the row's own click handling doesn't run.
        return true;
    }

}
