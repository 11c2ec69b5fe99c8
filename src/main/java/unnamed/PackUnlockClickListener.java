/*
 * Click handler for a row's unlock button. It reports to PacksScreenActivity the row's position
 * less the size of the app's pack list data.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.PacksScreenActivity;
import com.dalrelia.truthordare.utils.PackListAdapter;

public class PackUnlockClickListener implements View.OnClickListener {

    /**
     * Row position fixed at construction. With 5 packs in the list data, position 7 is reported as
     * 2.
     */
    private final int position;
    final PackListAdapter adapter;

    public PackUnlockClickListener(PackListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((PacksScreenActivity) PackListAdapter.getContext(adapter)).packUnlockButtonPressed(position - PackListAdapter.getApp(adapter).getPackListData().size());
    }

}
