/*
 * Click handler for a pack row's edit button. It casts the adapter's context to
 * PacksScreenActivity and passes the row position fixed at construction. If the context is any
 * other class, the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.PacksScreenActivity;
import com.dalrelia.truthordare.utils.PackListAdapter;

public class PackEditClickListener implements View.OnClickListener {

    private final int position;
    final PackListAdapter adapter;

    public PackEditClickListener(PackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((PacksScreenActivity) PackListAdapter.getContext(adapter)).packEditButtonPressed(position);
    }

}
