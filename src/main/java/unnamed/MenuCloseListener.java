/*
 * Finishes closing the menu when its animation ends. It clears the shared animating flag, turns
 * the toggle button back to a down arrow, hides the menu layout, re-enables the toggle and records
 * the menu bar's state in GameScreenActivity. Only the end callback does any work; the other three
 * callbacks are empty.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.GameScreenActivity.MenuBar;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.utils.AnimationUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

public class MenuCloseListener implements AnimatorListener {

	final MenuBar menuBar;

	@SuppressWarnings("javadoc")
	public MenuCloseListener(MenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
		// Blank Override
	}

	@Override
	public void onAnimationEnd(Animator arg0) {

		GameScreenActivity.setMenuAnimating(false);
		GameScreenActivity.getMenuToggleButton().setImageResource(R.drawable.downarrow);
		// The arrow turns from 180 to 360 degrees with a duration of 0, so the new down-arrow
		// image is set at once.
		AnimationUtils.rotate(GameScreenActivity.getMenuToggleButton(), 180, 360, 0, null, false);
		menuBar.clearAnimations();
		// The layout is hidden only here, after the slide has ended, so it stays on screen for the
		// whole closing animation.
		GameScreenActivity.getMenuLayout().setVisibility(View.GONE);
		GameScreenActivity.getMenuToggleButton().setEnabled(true);
		GameScreenActivity.getMenuToggleButton().setClickable(true);
		GameScreenActivity.setMenuState(MenuBar.getState(menuBar));

	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
		// Blank Override
	}

	@Override
	public void onAnimationStart(Animator arg0) {
		// Blank Override
	}
}
