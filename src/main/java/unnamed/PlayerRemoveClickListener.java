/*
 * Removes the clicked player from the app's player list, saves the list and refreshes the adapter.
 * It then updates whichever screen shows the list, depending on whether a game has started.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.PlayerSelectFragment;
import com.dalrelia.truthordare.utils.PlayerListAdapter;

public class PlayerRemoveClickListener implements View.OnClickListener {

    final PlayerListAdapter adapter;

    public PlayerRemoveClickListener(PlayerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The player's index comes from the holder tagged on the remove button.
        PlayerRowViewHolder holder = (PlayerRowViewHolder) v.getTag();

        // Removal is blocked at two players only in the scores layout. With 2 players there, the
        // toast shows and nothing changes. With 3, the player is removed.
        if (PlayerListAdapter.getRowType(adapter) == PlayerListAdapter.RowType.INCLUDE_SCORES && PlayerListAdapter.getApp(adapter).getPlayerCount() == 2) {
            Toast.makeText(PlayerListAdapter.getContext(adapter), "Must be at least two players", Toast.LENGTH_SHORT).show();
            return;
        }

        PlayerListAdapter.getApp(adapter).getPlayerListData().remove(holder.position);
        PlayerListAdapter.getApp(adapter).persistPlayerListData();
        adapter.notifyDataSetChanged();

        // Once a game has begun the list views are resized. Before that, the player-select helper
        // text is shown.
        if (PlayerListAdapter.getApp(adapter).getGameState() != GameScreenActivity.GameState.NOT_STARTED) {
            GameScreenActivity.resizeListViews();
        } else {
            PlayerSelectFragment.showHelperText();
        }
    }

}
