/*
 * Click handler for a pack row's checkbox. It copies the checkbox's new state into the app's pack
 * selection and into the row's background.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.utils.PlayPackListAdapter;

public class PlayPackCheckListener implements View.OnClickListener {

    private final int position;
    final PlayPackListAdapter adapter;

    public PlayPackCheckListener(PlayPackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The holder is read from the tag on the clicked checkbox, so that tag must be a
        // PlayPackViewHolder.
        PlayPackViewHolder holder = (PlayPackViewHolder) v.getTag();

        // By the time onClick runs the checkbox has already toggled, so unchecked means the user
        // has just deselected the pack.
        if (!((CheckBox) v).isChecked()) {
            PlayPackListAdapter.getApp(adapter).deselectPack(position);
            holder.rowBackground.setBackgroundResource(R.drawable.play_list_row_normal);
        } else {
            PlayPackListAdapter.getApp(adapter).selectPack(position);
            holder.rowBackground.setBackgroundResource(R.drawable.play_list_row_selected);
        }
    }

}
