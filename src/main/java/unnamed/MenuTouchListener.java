package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity.MenuBar;

/**
 * On the menu's open button. Lifting the finger opens a closed menu and closes an open one. A
 * disabled button gets no touches, so nothing happens while the menu moves.
 */
public class MenuTouchListener implements View.OnTouchListener {

	final MenuBar menuBar;

	public MenuTouchListener(MenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (MenuBar.getState(menuBar) == MenuState.CLOSED)
				menuBar.show(true);
			else
				MenuBar.closeMenuFor(menuBar, true);
		}
		return true;
	}
}
