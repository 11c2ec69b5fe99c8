package unnamed;

import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.GameScreenActivity.MenuBar;

/**
 * The menu's players button opens the players dialog, as the action bar item does.
 */
public class MenuPlayersClickListener implements View.OnClickListener {

	final MenuBar menuBar;

	public MenuPlayersClickListener(MenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void onClick(View v) {
		GameScreenActivity.getPlayersDialog().show(MenuBar.getActivity(menuBar).getSupportFragmentManager(), null);
	}
}
