package unnamed;

import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity.MenuBar;

/**
 * The menu's mode button takes the mode picked in the menu: it closes the menu, which applies the
 * mode, or keeps the menu open with "Mode locked" for a locked one.
 */
public class MenuModeClickListener implements View.OnClickListener {

	final MenuBar menuBar;

	public MenuModeClickListener(MenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void onClick(View v) {
		MenuBar.closeMenuFor(menuBar, true);
	}
}
