/*
 * Click handler for a pack row's delete button. It casts the adapter's context to
 * PacksScreenActivity and passes the row position fixed when the listener was built. A context of
 * any other class throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.PacksScreenActivity;
import com.dalrelia.truthordare.utils.PackListAdapter;

public class PackDeleteClickListener implements View.OnClickListener {

    private final int position;
    final PackListAdapter adapter;

    public PackDeleteClickListener(PackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((PacksScreenActivity) PackListAdapter.getContext(adapter)).packDeleteButtonPressed(position);
    }

}
