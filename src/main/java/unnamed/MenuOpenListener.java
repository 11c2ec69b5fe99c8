/*
 * Finishes opening the menu when its animation ends. It re-enables the home, mode, players and
 * toggle buttons, clears the animating flag, turns the toggle to an up arrow and records the menu
 * bar state in GameScreenActivity. Below Honeycomb it also moves the toggle button through its
 * layout margins.
 */
package unnamed;

import android.os.Build;
import android.widget.RelativeLayout;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.GameScreenActivity.MenuBar;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.utils.AnimationUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

public class MenuOpenListener implements AnimatorListener {

	final MenuBar menuBar;

	@SuppressWarnings("javadoc")
	public MenuOpenListener(MenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
		// Blank Override
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		GameScreenActivity.getMenuHomeButton().setEnabled(true);
		GameScreenActivity.getMenuModeButton().setEnabled(true);
		GameScreenActivity.getMenuPlayersButton().setEnabled(true);
		GameScreenActivity.getMenuToggleButton().setEnabled(true);
		GameScreenActivity.setMenuAnimating(false);
		AnimationUtils.rotate(GameScreenActivity.getMenuToggleButton(), 0, 180, 0, null, false);
		GameScreenActivity.getMenuToggleButton().setImageResource(R.drawable.uparrow);
		
		//This resets the position of the button, as animation doesn't apply to anything below API 11
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) GameScreenActivity.getMenuToggleButton()
					.getLayoutParams();
			// The stored menu bar Y is cast to an int and used as the bottom margin, so the
			// button's real layout position moves to match.
			params.bottomMargin = (int) GameScreenActivity.getMenuBarY();
			GameScreenActivity.getMenuToggleButton().setLayoutParams(params);
			GameScreenActivity.getMenuToggleButton().requestLayout();
			// The old animation is cleared before the rotate is applied again with true as its
			// last argument, so the arrow is turned on the newly laid-out button.
			GameScreenActivity.getMenuToggleButton().clearAnimation();
			AnimationUtils.rotate(GameScreenActivity.getMenuToggleButton(), 0, 180, 0, null, true);
		}

		// The state is recorded last, after all the button and image changes above.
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
