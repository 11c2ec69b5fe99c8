package unnamed;

import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.GameScreenActivity.MenuBar;

/**
 * The menu's home button asks whether to leave the game for the set-up screen.
 */
public class MenuHomeClickListener implements View.OnClickListener {

	final MenuBar menuBar;

	public MenuHomeClickListener(MenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void onClick(View v) {
		GameScreenActivity.getBackToMenuDialog().show(MenuBar.getActivity(menuBar).getSupportFragmentManager(), null);
	}
}
