/*
 * Runs the score board shown for a question. animateScoreReveal lights one star per point and
 * brings the question panels in; animatePanels either plays the scoring sequence or slides
 * everything away. The constructor looks up the five star views and three containers and stores
 * them in GameScreenActivity's static fields, which this class and its tasks read back. Timing
 * uses Handler.postDelayed, with star moves, score updates and the final panel slide at fixed
 * millisecond offsets. slideDuration is read later by ScoreRevealTask, so it must be set first.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.utils.AnimationUtils;
import com.nineoldandroids.view.ViewHelper;

public class ScoreAnimator {

	//Duration of the question panels sliding in
	long slideDuration;
	//Duration of the stars scaling in
	private long scaleDuration;
	/**
	 * Supplies the views at construction, and later the action bar whose title the score updates
	 * rewrite and whose height the star moves use.
	 */
	final GameScreenActivity activity;

	/**
	 * The views are looked up once, here. They must exist in the activity's current layout, or
	 * findViewById returns null and later calls on those stars fail.
	 */
	public ScoreAnimator(GameScreenActivity activity) {

		this.activity = activity;

		GameScreenActivity.setStarOne((ImageView) activity.findViewById(R.id.starOne));
		GameScreenActivity.setStarTwo((ImageView) activity.findViewById(R.id.starTwo));
		GameScreenActivity.setStarThree((ImageView) activity.findViewById(R.id.starThree));
		GameScreenActivity.setStarFour((ImageView) activity.findViewById(R.id.starFour));
		GameScreenActivity.setStarFive((ImageView) activity.findViewById(R.id.starFive));
		GameScreenActivity.setScoreboardContainer(activity.findViewById(R.id.scoreboardContainer));
		GameScreenActivity.setScoreboardBackgroundContainer(activity.findViewById(R.id.scoreboardBackgroundContainer));
		GameScreenActivity.setBackgroundContainer((RelativeLayout) activity.findViewById(R.id.bgContainer));

	}

	/**
	 * revealDelay sets the animation durations and the delay before the panels appear. A value
	 * of 0 or less makes every animation instant and posts the reveal with no wait.
	 */
	public void animateScoreReveal(long revealDelay) {
		
		//We need to set up parameters for the animation
		GameScreenActivity.getScoreBoard().setVisibility(View.VISIBLE);
		GameScreenActivity.getLeftQuestionPanel().setVisibility(View.INVISIBLE);
		GameScreenActivity.getRightQuestionPanel().setVisibility(View.INVISIBLE);
		
		// A delay of 800 gives a 500 ms star scale and 1000 ms panel slides; a delay of 0 gives 0
		// for both.
		if(revealDelay > 0){
			scaleDuration = 500;
		} else {
			scaleDuration = 0;
		}
		
		if(revealDelay > 0){
			slideDuration = 1000;
		} else {
			slideDuration = 0;
		}
		
		// Star one is always lit. The others start unlit and the checks below light one more per
		// point, so a three-point question lights stars one to three.
		GameScreenActivity.getStarOne().setImageResource(GameScreenActivity.getGame().getCurrentMode().getScoreImageOnResourceID());
		GameScreenActivity.getStarTwo().setImageResource(
				GameScreenActivity.getGame().getCurrentMode().getScoreImageOffResourceID());
		GameScreenActivity.getStarThree().setImageResource(
				GameScreenActivity.getGame().getCurrentMode().getScoreImageOffResourceID());
		GameScreenActivity.getStarFour().setImageResource(
				GameScreenActivity.getGame().getCurrentMode().getScoreImageOffResourceID());
		GameScreenActivity.getStarFive().setImageResource(
				GameScreenActivity.getGame().getCurrentMode().getScoreImageOffResourceID());

		if (GameScreenActivity.getGame().getCurrentQuestion().getPoints() > 1)
			GameScreenActivity.getStarTwo().setImageResource(
					GameScreenActivity.getGame().getCurrentMode().getScoreImageOnResourceID());
		if (GameScreenActivity.getGame().getCurrentQuestion().getPoints() > 2)
			GameScreenActivity.getStarThree().setImageResource(
					GameScreenActivity.getGame().getCurrentMode().getScoreImageOnResourceID());
		if (GameScreenActivity.getGame().getCurrentQuestion().getPoints() > 3)
			GameScreenActivity.getStarFour().setImageResource(
					GameScreenActivity.getGame().getCurrentMode().getScoreImageOnResourceID());
		// Star five uses == 5 rather than > 4, so it lights only for exactly five points.
		if (GameScreenActivity.getGame().getCurrentQuestion().getPoints() == 5)
			GameScreenActivity.getStarFive().setImageResource(
					GameScreenActivity.getGame().getCurrentMode().getScoreImageOnResourceID());



		// All five stars grow from scale 0 to 1 together, whether lit or not.
		AnimationUtils.scaleXY(GameScreenActivity.getStarOne(), 0, 1, scaleDuration,
				null, true);
		AnimationUtils.scaleXY(GameScreenActivity.getStarTwo(), 0, 1, scaleDuration,
				null, true);
		AnimationUtils.scaleXY(GameScreenActivity.getStarThree(), 0, 1, scaleDuration,
				null, true);
		AnimationUtils.scaleXY(GameScreenActivity.getStarFour(), 0, 1, scaleDuration,
				null, true);
		AnimationUtils.scaleXY(GameScreenActivity.getStarFive(), 0, 1, scaleDuration,
				null, true);

		// The panels stay invisible until ScoreRevealTask runs, revealDelay ms from now.
		new Handler().postDelayed(new ScoreRevealTask(this), revealDelay);

	}

	/**
	 * With isDone true, the scoring sequence for the current question's points starts. With false,
	 * the panels and stars slide away at once and the score is left unchanged.
	 */
	public void animatePanels(boolean isDone) {

		if (isDone) {

			int answeredQuestionPoints = GameScreenActivity.getGame().getCurrentQuestion().getPoints();

			// Each of these calls starts work or posts it with delays measured from now, so the
			// order of the three calls does not change the timing.
			animateStars(answeredQuestionPoints);
			scheduleScoreUpdates(answeredQuestionPoints);
			animateStarSlides(answeredQuestionPoints);

		} else {

			//Slide the panels and stars off screen
			slideQuestionPanels();
			// Stars one and two leave to the left and stars three to five to the right, each by
			// the game width over 800 ms.
			AnimationUtils.translateX(GameScreenActivity.getStarOne(), 0, -GameScreenActivity.getGame().getWidth(),
					800, null, true);
			AnimationUtils.translateX(GameScreenActivity.getStarTwo(), 0, -GameScreenActivity.getGame().getWidth(),
					800, null, true);
			AnimationUtils.translateX(GameScreenActivity.getStarThree(), 0, GameScreenActivity.getGame().getWidth(), 800,
					null, true);
			AnimationUtils.translateX(GameScreenActivity.getStarFour(), 0, GameScreenActivity.getGame().getWidth(), 800,
					null, true);
			AnimationUtils.translateX(GameScreenActivity.getStarFive(), 0, GameScreenActivity.getGame().getWidth(), 800,
					null, true);


		}
	}

	/**
	 * Adds one point to the current player and rewrites the action bar title as name | score. Each
	 * score-update task calls it once, so a three-point answer raises the score in three visible
	 * steps.
	 */
	final void updatePlayerScore() {
		GameScreenActivity.getGame().getCurrentPlayer()
				.incrementPlayerScore(1);
		activity.getSupportActionBar().setTitle(
				GameScreenActivity.getGame().getCurrentPlayer().getPlayerName()
						+ " | "
						+ GameScreenActivity.getGame().getCurrentPlayer()
								.getPlayerScore());
	}

	/**
	 * Star one moves at once. Stars two to five are posted at 280, 630, 980 and 1330 ms, 350 ms
	 * apart after the first, as far as the question's points reach.
	 */
	private void animateStars(final int answeredQuestionPoints){

		int[] tempLocation = new int[2];
		GameScreenActivity.getStarOne().getLocationOnScreen(tempLocation);

		// Star one's on-screen Y is read once and handed to every later star task, so all stars
		// aim at the same height.
		int offset = tempLocation[1];

		//Animates the first star; the others follow on delayed tasks.
		if (answeredQuestionPoints >= 1) {
			// On KitKat and newer, the star is moved with setXY over 350 ms while scaling 1 to 5
			// to 0.2. Older versions scale 1 to 1.3 to 0 and rotate 270 degrees.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
				AnimationUtils.setXY(GameScreenActivity.getStarOne(), ViewHelper.getX(GameScreenActivity.getStarOne()), GameScreenActivity.getStarOne().getWidth(), 
						ViewHelper.getY(GameScreenActivity.getStarOne()), -offset + activity.getSupportActionBar().getHeight(), 350, new DecelerateInterpolator(), true);
				AnimationUtils.scaleXYThree(GameScreenActivity.getStarOne(), 350, new DecelerateInterpolator(), 1.0f, 5.0f, 0.2f, false);
			}else{
				AnimationUtils.scaleXYThree(GameScreenActivity.getStarOne(), 350,
					new DecelerateInterpolator(), 1.0f, 1.3f, 0.0f, true);
			AnimationUtils.rotate(GameScreenActivity.getStarOne(), 0, 270, 350,
					new DecelerateInterpolator(), false);
			}
		}

		
		if (answeredQuestionPoints >= 2) {
			new Handler().postDelayed(new StarTwoAnimTask(this, offset), 280);

		}

		if (answeredQuestionPoints >= 3) {

			new Handler().postDelayed(new StarThreeAnimTask(this, offset), 630);

		}

		if (answeredQuestionPoints >= 4) {

			new Handler().postDelayed(new StarFourAnimTask(this, offset), 980);

		}

		if (answeredQuestionPoints == 5) {

			new Handler().postDelayed(new StarFiveAnimTask(this, offset), 1330);

		}

	}

	/**
	 * Posts a single slide task at 350 ms per point, from 350 ms for 1 point up to 1750 ms for 5.
	 * Each time falls at or after the last star's 350 ms animation ends; for example, star five
	 * starts at 1330 and ends at 1680. Point values outside 1 to 5 post nothing.
	 */
	private void animateStarSlides(int answeredQuestionPoints) {

		Handler handler = new Handler();

		if (answeredQuestionPoints == 1) {
			handler.postDelayed(new PanelSlideFromFirstTask(this), 350);
		} else if (answeredQuestionPoints == 2) {
			handler.postDelayed(new PanelSlideFromSecondTask(this), 700);
		} else if (answeredQuestionPoints == 3) {
			handler.postDelayed(new PanelSlideFromThirdTask(this), 1050);
		} else if (answeredQuestionPoints == 4) {
			handler.postDelayed(new PanelSlideFromFourthTask(this), 1400);
		} else if (answeredQuestionPoints == 5) {
			handler.postDelayed(new PanelSlideFromFifthTask(this), 1750);
		}

	}

	/**
	 * Moves the left panel left and the right panel right by the game width over 800 ms. Every
	 * slide task and the isDone false branch share it.
	 */
	final void slideQuestionPanels() {
		AnimationUtils.translateX(GameScreenActivity.getLeftQuestionPanel(), 0, -GameScreenActivity.getGame().getWidth(), 800, null,
				true);
		AnimationUtils.translateX(GameScreenActivity.getRightQuestionPanel(), 0, GameScreenActivity.getGame().getWidth(), 800, null,
				true);
	}

	/**
	 * The first update runs at 280 / 1.25 = 224 ms, and each further point adds 350 ms. Five
	 * points update at 224, 574, 924, 1274 and 1624 ms. The first update is posted whatever the
	 * point count.
	 */
	private void scheduleScoreUpdates(final int answeredQuestionPoints) {

		new Handler().postDelayed(new ScoreUpdateFirstTask(this), (long) (280/1.25));

		if(answeredQuestionPoints > 1) {
			new Handler().postDelayed(new ScoreUpdateSecondTask(this), 350 + (long) (280/1.25));
		}
		if(answeredQuestionPoints > 2) {
			new Handler().postDelayed(new ScoreUpdateThirdTask(this), (350*2) + (long) (280/1.25));
		}
		if(answeredQuestionPoints > 3) {
			new Handler().postDelayed(new ScoreUpdateFourthTask(this), (350*3) + (long) (280/1.25));
		}
		if(answeredQuestionPoints > 4) {
			new Handler().postDelayed(new ScoreUpdateFifthTask(this), (350*4) + (long) (280/1.25));
		}

	}

	public void hideBoard() {
		GameScreenActivity.getScoreBoard().setVisibility(View.GONE);

	}

	/**
	 * Clears any view animation still attached to the five stars; the panels and the board are
	 * left as they are.
	 */
	public void clearBoardAnimations() {

        GameScreenActivity.getStarOne().clearAnimation();
		GameScreenActivity.getStarTwo().clearAnimation();
		GameScreenActivity.getStarThree().clearAnimation();
		GameScreenActivity.getStarFour().clearAnimation();
		GameScreenActivity.getStarFive().clearAnimation();

	}
}
