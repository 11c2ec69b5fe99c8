/*
 * Runs the game screen of a truth-or-dare round. It restores or starts a game from the app's
 * GameState, then takes each turn through four steps: player reveal, truth or dare choice,
 * question, and pass or done buttons. Most views and flags are held in static fields so that
 * separate listener and runnable classes can reach them. They do so through static getters and the
 * "...For(activity, ...)" wrappers, which forward to the private methods. The state moves from
 * NOT_STARTED to TRUTHDARE in showTruthOrDareButtons and to DONEPASS in showQuestion, and
 * startTurn begins the next round. The nested MenuBar slides a mode menu open and closed, holds
 * inputLocked while it moves, and restarts the turn when the chosen mode changes.
 */
package com.dalrelia.truthordare;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.dialogs.BackToMenuDialog;
import com.dalrelia.truthordare.dialogs.BackToMenuDialog.BackToMenuListener;
import com.dalrelia.truthordare.dialogs.PlayersDialog;
import com.dalrelia.truthordare.dialogs.PlayersDialog.PlayersDialogListener;
import com.dalrelia.truthordare.dialogs.ScoresDialog;
import com.dalrelia.truthordare.dialogs.ScoresDialog.ScoresDialogListener;
import com.dalrelia.truthordare.dialogs.WinDialog;
import com.dalrelia.truthordare.dialogs.WinDialog.WinDialogListener;
import com.dalrelia.truthordare.objects.Player;
import com.dalrelia.truthordare.objects.Player.Gender;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.AnimationUtils;
import com.dalrelia.truthordare.utils.ExpandablePanel;
import com.dalrelia.truthordare.utils.ModeSelectManager;
import com.dalrelia.truthordare.utils.ModeSelectManager.ModeSelectListener;
import com.dalrelia.truthordare.utils.TimeUtils;
import com.dalrelia.truthordare.utils.TypefaceUtils;
import com.dalrelia.truthordare.utils.UserPacksUtils;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Random;

import unnamed.BannerAdListener;
import unnamed.PassClickListener;
import unnamed.PlayersPanelResizeRunnable;
import unnamed.FirstTurnRunnable;
import unnamed.RestoreTruthOrDareRunnable;
import unnamed.RestorePassButtonsRunnable;
import unnamed.TurnAnimationListener;
import unnamed.TruthOrDareButtonsAnimationListener;
import unnamed.TruthOrDareClickListener;
import unnamed.QuestionFadeRunnable;
import unnamed.PassButtonsRunnable;
import unnamed.MenuState;
import unnamed.ScoreAnimator;
import com.nineoldandroids.view.ViewHelper;
import unnamed.MenuTouchListener;
import unnamed.MenuModeClickListener;
import unnamed.MenuHomeClickListener;
import unnamed.MenuPlayersClickListener;
import unnamed.MenuOpenListener;
import unnamed.MenuCloseListener;

public class GameScreenActivity extends SherlockFragmentActivity implements BackToMenuListener, PlayersDialogListener, ScoresDialogListener, WinDialogListener, ModeSelectListener {
	/**
	 * The application singleton is fetched once when the class loads, and every instance and
	 * static method shares it.
	 */
	private static final TruthOrDare app = TruthOrDare.getInstance();

	/**
	 * Built in onCreate; its constructor fills the static menu button fields, so it must exist
	 * before any code reads them.
	 */
	private static MenuBar menuBar;
	private static ScoreAnimator scoreAnimator;
	/**
	 * Given a fresh Handler each time onCreate, showQuestion or showPassButtons posts a delayed
	 * step of the turn.
	 */
	private static Handler delayHandler;
	private static Handler secondaryHandler;
	private static ExpandablePanel playersPanel;
	/**
	 * Starts at -1 and is only read and written through the static accessors further down.
	 */
	private int selectedModeIndex = -1;

	private static SherlockDialogFragment winDialog;
	private static SherlockDialogFragment scoresDialog;

	private ModeSelectManager modeSelectManager;

	// main variables
	static QuestionMode selectedMode;
	/**
	 * Mode in effect when the menu was opened, recorded by MenuBar.show; closeMenu compares it
	 * with the new mode to decide whether to restart the turn.
	 */
	static QuestionMode originalMode;
	/**
	 * Becomes true when a player wins or the game is quit to the set-up screen; onStop then skips
	 * saving the in-progress state. onCreate resets it to false.
	 */
	private static boolean gameFinished;
	/**
	 * Held true while the menu is open or animating; toggleMenu and onBackPressed ignore input
	 * while it is set.
	 */
	static boolean inputLocked;

	/**
	 * Only the in-order branch of selectNextPlayer uses it; being static, it keeps its value
	 * across activity instances.
	 */
	private static int currentPlayerIndex;

	private static ListView playerListView;
	private static ShowcaseView showcaseView;
	/**
	 * Starts true; startTurn makes a new banner request whenever it is still set.
	 */
	private boolean adNeedsReload = true;
	private AdView adView;
	/**
	 * Loaded in onCreate and shown only when the win dialog is accepted, and only if it has
	 * finished loading.
	 */
	private static InterstitialAd interstitialAd;

	/**
	 * The back-to-menu dialog is recreated on every onCreate, while the players dialog below is
	 * created only when null, so one instance outlives activity recreation.
	 */
	private static SherlockDialogFragment backToMenuDialog;
	private static SherlockDialogFragment playersDialog;

	/**
	 * Assigned in onCreate; resizeExPlayerPanel does nothing while it is still null.
	 */
	private static GameScreenActivity activeInstance;

	// main views
	static RelativeLayout rootLayout;
	private static TextView playerNameView;
	private static TextView motivationView;
	private static TextView questionView;

	private static View leftSideView;
	private static View rightSideView;
	private static View leftCardView;
	private static View rightCardView;

	private static Button truthButton;
	private static Button dareButton;
	private static Button passButton;
	private static Button doneButton;

	private static ImageView homeIcon;
	private static ImageView modeIcon;
	private static ImageView playersIcon;
	private static ImageView scoresIcon;
	private static ImageView helpIcon;

	private static View topPanelView;
	private static View bottomPanelView;

	// score board views, set by ScoreAnimator
	private static ImageView starOne;
	private static ImageView starTwo;
	private static ImageView starThree;
	private static ImageView starFour;
	private static ImageView starFive;
	private static View scoreboardContainer;
	private static View scoreboardBackgroundContainer;
	private static RelativeLayout bgContainer;

	// menu variables
	private static RelativeLayout menuContainer;
	/**
	 * Set to CLOSED by the MenuBar constructor and closeMenu, and to OPEN by MenuBar.show.
	 */
	static MenuState menuState;

	static RelativeLayout menuPanel;
	static ImageButton menuHomeButton;
	static ImageButton menuModeButton;
	static ImageButton menuPlayersButton;
	static ImageButton menuOpenButton;

	static View menuHandleView;

	/**
	 * Resting Y of the menu open button, recorded by updateMenuHeight; closeMenu animates the
	 * button back to this position.
	 */
	static float menuBarY;
	/**
	 * Panel height recorded before updateMenuHeight resizes the panel; closeMenu slides the panel
	 * to this Y.
	 */
	static float menuPanelHeight;

	public static TruthOrDare getApp() {
		return app;
	}

	public static TextView getPlayerNameView() {
		return playerNameView;
	}

	public static TextView getMotivationView() {
		return motivationView;
	}

	public static TextView getQuestionView() {
		return questionView;
	}

	public static View getLeftCardView() {
		return leftCardView;
	}

	public static View getRightCardView() {
		return rightCardView;
	}

	public static View getLeftSideView() {
		return leftSideView;
	}

	public static View getRightSideView() {
		return rightSideView;
	}

	public static Button getTruthButton() {
		return truthButton;
	}

	public static Button getDareButton() {
		return dareButton;
	}

	public static Button getPassButton() {
		return passButton;
	}

	public static Button getDoneButton() {
		return doneButton;
	}

	public static MenuBar getMenuBar() {
		return menuBar;
	}

	public static ScoreAnimator getScoreAnimator() {
		return scoreAnimator;
	}

	public static void setHomeIcon(ImageView homeIcon) {
		GameScreenActivity.homeIcon = homeIcon;
	}

	public static ImageView getHomeIcon() {
		return homeIcon;
	}

	public static void setModeIcon(ImageView modeIcon) {
		GameScreenActivity.modeIcon = modeIcon;
	}

	public static ImageView getModeIcon() {
		return modeIcon;
	}

	public static void setPlayersIcon(ImageView playersIcon) {
		GameScreenActivity.playersIcon = playersIcon;
	}

	public static ImageView getPlayersIcon() {
		return playersIcon;
	}

	public static void setScoresIcon(ImageView scoresIcon) {
		GameScreenActivity.scoresIcon = scoresIcon;
	}

	public static ImageView getScoresIcon() {
		return scoresIcon;
	}

	public static void setHelpIcon(ImageView helpIcon) {
		GameScreenActivity.helpIcon = helpIcon;
	}

	public static ImageView getHelpIcon() {
		return helpIcon;
	}

	public static void setTopPanelView(View topPanelView) {
		GameScreenActivity.topPanelView = topPanelView;
	}

	public static View getTopPanelView() {
		return topPanelView;
	}

	public static void setBottomPanelView(View bottomPanelView) {
		GameScreenActivity.bottomPanelView = bottomPanelView;
	}

	public static View getBottomPanelView() {
		return bottomPanelView;
	}

	public static RelativeLayout getMenuContainer() {
		return menuContainer;
	}

	public static void setMenuContainer(RelativeLayout menuContainer) {
		GameScreenActivity.menuContainer = menuContainer;
	}

	public static MenuState getMenuState() {
		return menuState;
	}

	public static ImageButton getMenuHomeButton() {
		return menuHomeButton;
	}

	public static ImageButton getMenuModeButton() {
		return menuModeButton;
	}

	public static ImageButton getMenuPlayersButton() {
		return menuPlayersButton;
	}

	public static ImageButton getMenuOpenButton() {
		return menuOpenButton;
	}

	public static View getMenuHandleView() {
		return menuHandleView;
	}

	public static float getMenuBarY() {
		return menuBarY;
	}

	/**
	 * Static accessors that take an instance let the outside listener classes read and change this
	 * activity's own fields.
	 */
	public static AdView getAdView(GameScreenActivity gameScreenActivity) {
		return gameScreenActivity.adView;
	}

	public static void setSelectedModeIndex(GameScreenActivity gameScreenActivity, int selectedModeIndex) {
		gameScreenActivity.selectedModeIndex = selectedModeIndex;
	}

	public static int getSelectedModeIndex(GameScreenActivity gameScreenActivity) {
		return gameScreenActivity.selectedModeIndex;
	}

	public static void setAdNeedsReload(GameScreenActivity gameScreenActivity, boolean adNeedsReload) {
		gameScreenActivity.adNeedsReload = adNeedsReload;
	}

	public static boolean isAdNeedsReload(GameScreenActivity gameScreenActivity) {
		return gameScreenActivity.adNeedsReload;
	}

	public static Handler getDelayHandler() {
		return delayHandler;
	}

	public static void setDelayHandler(Handler delayHandler) {
		GameScreenActivity.delayHandler = delayHandler;
	}

	public static Handler getSecondaryHandler() {
		return secondaryHandler;
	}

	public static void setSecondaryHandler(Handler secondaryHandler) {
		GameScreenActivity.secondaryHandler = secondaryHandler;
	}

	public static ExpandablePanel getPlayersPanel() {
		return playersPanel;
	}

	public static void setShowcaseView(ShowcaseView showcaseView) {
		GameScreenActivity.showcaseView = showcaseView;
	}

	public static ShowcaseView getShowcaseView() {
		return showcaseView;
	}

	public static void setInputLocked(boolean inputLocked) {
		GameScreenActivity.inputLocked = inputLocked;
	}

	/**
	 * Returns the same singleton as getApp.
	 */
	public static TruthOrDare getGame() {
		return app;
	}

	public static void setStarOne(ImageView starOne) {
		GameScreenActivity.starOne = starOne;
	}

	public static ImageView getStarOne() {
		return starOne;
	}

	public static void setStarTwo(ImageView starTwo) {
		GameScreenActivity.starTwo = starTwo;
	}

	public static ImageView getStarTwo() {
		return starTwo;
	}

	public static void setStarThree(ImageView starThree) {
		GameScreenActivity.starThree = starThree;
	}

	public static ImageView getStarThree() {
		return starThree;
	}

	public static void setStarFour(ImageView starFour) {
		GameScreenActivity.starFour = starFour;
	}

	public static ImageView getStarFour() {
		return starFour;
	}

	public static void setStarFive(ImageView starFive) {
		GameScreenActivity.starFive = starFive;
	}

	public static ImageView getStarFive() {
		return starFive;
	}

	public static void setScoreboardContainer(View scoreboardContainer) {
		GameScreenActivity.scoreboardContainer = scoreboardContainer;
	}

	public static View getScoreBoard() {
		return scoreboardContainer;
	}

	/**
	 * The score board's background is two halves: this one is the left question panel.
	 */
	public static void setScoreboardBackgroundContainer(View scoreboardBackgroundContainer) {
		GameScreenActivity.scoreboardBackgroundContainer = scoreboardBackgroundContainer;
	}

	public static View getLeftQuestionPanel() {
		return scoreboardBackgroundContainer;
	}

	/**
	 * The right half of the score board's background, the right question panel.
	 */
	public static void setBackgroundContainer(RelativeLayout bgContainer) {
		GameScreenActivity.bgContainer = bgContainer;
	}

	public static View getRightQuestionPanel() {
		return bgContainer;
	}

	/**
	 * Another name for the menu open button.
	 */
	public static ImageButton getMenuToggleButton() {
		return menuOpenButton;
	}

	/**
	 * The menu animation and the input lock share one flag, so an animating menu blocks input.
	 */
	public static void setMenuAnimating(boolean menuAnimating) {
		setInputLocked(menuAnimating);
	}

	/**
	 * Returns the sliding menu panel.
	 */
	public static View getMenuLayout() {
		return menuPanel;
	}

	public static void setMenuState(MenuState menuState) {
		GameScreenActivity.menuState = menuState;
	}

	public static SherlockDialogFragment getBackToMenuDialog() {
		return backToMenuDialog;
	}

	public static SherlockDialogFragment getPlayersDialog() {
		return playersDialog;
	}

	/**
	 * Either restarts through the splash screen when the application's helpers are gone, or builds
	 * the screen and resumes from whichever GameState was saved. View lookups, the MenuBar and the
	 * ScoreAnimator must all exist before hideAllViews and the state dispatch at the end.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		// if dbHelper or preferences are null, the app was killed in the background and has to restart
		if(app.getDBHelper() == null || app.getPreferences() == null) {
			Log.d("Derp", "Application restarting because variables have been killed in the background!");
			Intent splashIntent = new Intent(getApplicationContext(), TruthOrDare.SplashActivity.class);
			startActivity(splashIntent);
			// A zero transition hides the restart; finish and return stop the code below from
			// touching the missing helpers.
			overridePendingTransition(0, 0);
			finish();
			return;
		}
		
		// Screen size is refreshed first because the slide animations use app.getWidth and
		// app.getHeight.
		TruthOrDare.refreshDimensions(getWindowManager());
		

		// requestWindowFeature only takes effect before setContentView; below Honeycomb it removes
		// the title bar.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.game_screen);
		// Locks the current orientation for the opening animations; unlockOrientation frees it
		// once the buttons are placed.
		updateOrientation();


		// The title stays empty until a player is known; startTurn sets it to the player's name.
		getSupportActionBar().setTitle("");

		adView = (AdView) findViewById(R.id.adView);
		// The ad request's gender comes from the first player in the list, so the player list must
		// not be empty here.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").setGender(app.getPlayerListData().get(0).getGender() == Gender.MALE ? AdRequest.GENDER_MALE : AdRequest.GENDER_FEMALE).build();
		adView.setAdListener(new BannerAdListener(this));
		adView.loadAd(adRequest);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id_int));
		adRequest = new AdRequest.Builder().setGender(app.getPlayerListData().get(0).getGender() == Gender.MALE ? AdRequest.GENDER_MALE : AdRequest.GENDER_FEMALE).addTestDevice("YOUR_TEST_DEVICE_ID").build();
		interstitialAd.loadAd(adRequest);

		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);

		// set up desired player used to start the game
		if(app.getGameState() == GameState.NOT_STARTED) {
			selectNextPlayer();
		}

		// initialise a reference of the activity for static methods
		activeInstance = this;

		// Automatic mode persistence is switched off; in this class the chosen mode is applied in
		// MenuBar.closeMenu through setCurrentMode.
		modeSelectManager = new ModeSelectManager(this, app.getCurrentMode());
		modeSelectManager.setPosition();
		ModeSelectManager.setPersistModeAutomatically(false);

		// update action bar title
		if(app.getGameState() != GameState.NOT_STARTED) {
			// A resumed game shows the current player in the title, with the score when scoring is
			// on, for example "Sam | 3".
			if(app.isScoreEnabled() && app.getCurrentPlayer() != null) {
				getSupportActionBar().setTitle(app.getCurrentPlayer().getPlayerName() + " | " + app.getCurrentPlayer().getPlayerScore());
			} else if(app.getCurrentPlayer() != null) {
				getSupportActionBar().setTitle(app.getCurrentPlayer().getPlayerName());
			}
		}

		// MenuBar fills the static menu button fields. It and scoreAnimator must be built before
		// hideAllViews and startTurn below, which use both.
		menuBar = new MenuBar(this);

		scoreAnimator = new ScoreAnimator(this);

		backToMenuDialog = new BackToMenuDialog();

		// playersDialog is static and only built when missing, so it survives this activity being
		// recreated.
		if(playersDialog == null) {
			playersDialog = new PlayersDialog();
		}

		// The win and scores dialogs exist only with scoring on; startTurn shows winDialog only in
		// its scoring branch.
		if(app.isScoreEnabled()) {
			winDialog = new WinDialog();
			scoresDialog = new ScoresDialog();
		}

		// rootLayout is needed by setClipEnabled and by the background colour animations, which
		// store the current colour in its tag.
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		menuContainer = (RelativeLayout) findViewById(R.id.menuBarRootLayout);

		playerNameView = (TextView) findViewById(R.id.playerNameView);
		motivationView = (TextView) findViewById(R.id.motivationView);
		questionView = (TextView) findViewById(R.id.questionView);

		leftCardView = findViewById(R.id.leftCardView);
		rightCardView = findViewById(R.id.rightCardView);

		leftSideView = findViewById(R.id.leftSideView);
		rightSideView = findViewById(R.id.rightSideView);

		truthButton = (Button) findViewById(R.id.truthButton);
		dareButton = (Button) findViewById(R.id.dareButton);
		passButton = (Button) findViewById(R.id.passButton);
		doneButton = (Button) findViewById(R.id.doneButton);

		truthButton.setTypeface(TypefaceUtils.getGlobalFace());
		dareButton.setTypeface(TypefaceUtils.getGlobalFace());

		playerNameView.setTypeface(TypefaceUtils.getGlobalFace());
		motivationView.setTypeface(TypefaceUtils.getGlobalFace());
		questionView.setTypeface(TypefaceUtils.getGlobalFace());
		passButton.setTypeface(TypefaceUtils.getGlobalFace());
		doneButton.setTypeface(TypefaceUtils.getGlobalFace());

		// Truth and dare each get their own instance of the same listener class, and so do pass
		// and done.
		truthButton.setOnClickListener(createTruthOrDareListener());
		dareButton.setOnClickListener(createTruthOrDareListener());
		passButton.setOnClickListener(createPassListener());
		doneButton.setOnClickListener(createPassListener());

		setClipEnabled(true);

		// fall back to the clean mode if no mode is set
		if(app.getCurrentMode() == null) {
			app.setCurrentMode(QuestionMode.CLEAN);
		}

		// reset the completed game flag
		gameFinished = false;

		// Everything starts hidden so that the dispatch below can show exactly the views of the
		// restored phase.
		hideAllViews();
		menuBar.setInitialVisibility();
		scoreAnimator.hideBoard();

		// On a new game, FirstTurnRunnable runs after twice the long animation time. In TRUTHDARE
		// the turn is rebuilt without animation and restored after 400 ms. In DONEPASS the saved
		// question is redrawn on purple, with no new pick, and the pass buttons are restored after
		// 400 ms.
		if(app.getGameState() == GameState.NOT_STARTED) {
			delayHandler = new Handler();
			delayHandler.postDelayed(new FirstTurnRunnable(this), 2L * getResources().getInteger(R.integer.animation_time_long));
		} else if(app.getGameState() == GameState.TRUTHDARE) {
			// With animateIn false no new player is chosen; the buttons appear at once and the
			// state stays TRUTHDARE.
			startTurn(false, true);
			delayHandler = new Handler();
			delayHandler.postDelayed(new RestoreTruthOrDareRunnable(this), 400);
		} else if(app.getGameState() == GameState.DONEPASS) {
			// With false, the purple fade takes 600 ms if the tag still says red.
			animateBackgroundToPurple(false);
			showQuestion(false);
			delayHandler = new Handler();
			delayHandler.postDelayed(new RestorePassButtonsRunnable(this), 400);
		}
	}

	/**
	 * Picks the next current player, either by weighted chance or in list order, and records the
	 * previous player for the random case. In random mode a player's weight is total pick score
	 * divided by their own, so a lower pick score gives a higher chance. For example, pick scores
	 * 1 and 3 give a total of 4 and weights 4 and 1.33, so the first player is chosen with chance
	 * 4/5.33, about 75%.
	 */
	private void selectNextPlayer() {
		// randomise next player selection
		if(app.isRandomOrderEnabled()) {
			// Holds one weight per player, in list order; probabilityBoundary is their sum.
			ArrayList<Float> pickScoreBoundaries = new ArrayList<Float>();
			float totalPickScore = 0;
			float probabilityBoundary = 0;

			// calculate maximum possible pick score
			for(Player p : app.getPlayerListData()) {
				totalPickScore += p.getPickScore();
			}

			// calculate probability boundary for all players
			for(Player p : app.getPlayerListData()) {
				// An inverse weight: a player whose pick score is a quarter of the total gets
				// weight 4.
				pickScoreBoundaries.add(totalPickScore / p.getPickScore());
				probabilityBoundary += totalPickScore / p.getPickScore();
			}

			Log.d("Derp", "[Pre-Player Picked] aPickScore probabilities: " + pickScoreBoundaries.toString());

			// Draws repeat until someone other than the current player wins, so nobody gets two
			// turns in a row once a game has a current player.
			while(true) {
				// pick a random number within the sum of all boundaries
				// pickedNumber lies in [0, probabilityBoundary). Walking the running total of
				// weights finds the first player whose total reaches it.
				float pickedNumber = new Random().nextFloat() * probabilityBoundary;
				float aProbabilityTotal = 0;

				for(int i = 0; i < pickScoreBoundaries.size(); i++) {
					aProbabilityTotal += pickScoreBoundaries.get(i);

					// The first index whose running total reaches the draw is the winner; for
					// weights 4 and 1.33 a draw of 4.5 picks index 1.
					if(aProbabilityTotal >= pickedNumber) {
						// Index i will have the index of the winner 
						if(app.getCurrentPlayerListIndex() != i || app.getCurrentPlayer() == null) {
							// don't set previous player if we're not in the middle of a game
							if(app.getCurrentPlayer() != null) {
								// The previous player is only recorded when there was a current
								// one, so it stays unset on the first turn.
								app.setPreviousPlayer(app.getCurrentPlayer());
								app.setPreviousPlayerListIndex(app.getCurrentPlayerListIndex());
							}

							app.setCurrentPlayer(app.getPlayerListData().get(i));
							app.setCurrentPlayerListIndex(i);

							return;
						}
						// Leaves only the for loop, so the while loop makes a fresh draw for a
						// repeat pick.
						break;
					}
				}

			}

		} else {
			// On the first turn the current player is set to index 0, so the step below makes
			// index 1 go first; with one player it wraps back to 0.
			if(app.getCurrentPlayer() == null) {
				app.setCurrentPlayer(app.getPlayerListData().get(0));
			}

			// Matches by name, so the first player with a given name wins. If nobody matches, the
			// index keeps its earlier static value.
			for(int i = 0; i < app.getPlayerListData().size(); i++) {
				if((app.getPlayerListData().get(i)).getPlayerName().equals(app.getCurrentPlayer().getPlayerName())) {
					currentPlayerIndex = i;
					break;
				}
			}

			// select next player in the list
			if(currentPlayerIndex >= app.getPlayerListData().size() - 1) {
				currentPlayerIndex = 0;
			} else {
				currentPlayerIndex = currentPlayerIndex + 1;
			}
			app.setCurrentPlayer(app.getPlayerListData().get(currentPlayerIndex));
			app.setCurrentPlayerListIndex(currentPlayerIndex);
		}

	}

	/**
	 * Static wrappers like this one let outside listener and runnable classes reach the private
	 * turn steps.
	 */
	public static void startTurnFor(GameScreenActivity activity, boolean animateIn, boolean randomizePlayer) {
		activity.startTurn(animateIn, randomizePlayer);
	}

	/**
	 * Ends the game when the current player has reached the winning score. Otherwise it lays out a
	 * new turn: with animateIn it moves to the next player and slides the views in, and
	 * TurnAnimationListener carries on when the slide ends. Without animateIn it shows the current
	 * player's truth and dare buttons at once.
	 */
	private void startTurn(final boolean animateIn, final boolean randomizePlayer) {
		updateOrientation();

		// A new banner request is made while adNeedsReload is set. BannerAdListener clears it when
		// an ad loads and sets it when a load fails.
		if(adNeedsReload) {
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").setGender(app.getPlayerListData().get(0).getGender() == Gender.MALE ? AdRequest.GENDER_MALE : AdRequest.GENDER_FEMALE).build();
			adView.loadAd(adRequest);
		}

		hideAllViews();
		scoreAnimator.hideBoard();

		// The win check looks at the current player before advancing; with 10 points needed, a
		// score of 10 or more ends the game.
		if(app.isScoreEnabled() && app.getCurrentPlayer() != null && app.getCurrentPlayer().getPlayerScore() >= app.getPointsNeededToWin()) {
			// The orientation is freed so that the win dialog is not held in a locked orientation.
			unlockOrientation();

			// set game flag to finished
			gameFinished = true;
			// commit writes the flag straight away; gameFinished also stops onStop from setting it
			// back to true.
			app.getPreferencesEditor().putBoolean(getResources().getString(R.string.pref_game_in_progress), false).commit();

			// display win dialog to signify a player has won
			winDialog.show(getSupportFragmentManager(), null);
		} else {

			// show all elements that are part of the player turn
			playerNameView.setVisibility(View.VISIBLE);
			motivationView.setVisibility(View.VISIBLE);

			leftCardView.setVisibility(View.VISIBLE);
			rightCardView.setVisibility(View.VISIBLE);

			leftSideView.setVisibility(View.VISIBLE);
			rightSideView.setVisibility(View.VISIBLE);

			// The choice buttons stay invisible until the slide-in animation brings them in.
			truthButton.setVisibility(View.INVISIBLE);
			dareButton.setVisibility(View.INVISIBLE);

			setClipEnabled(true);

			// The menu views are reset only while the menu is closed, so an open menu is left
			// alone.
			if(menuBar.getState() == MenuState.CLOSED) {
				menuBar.setInitialVisibility();
			}

			if(animateIn) {
				// check if there is a game in progress
				if(app.getGameState() != GameState.NOT_STARTED) {
					// store the current player back into the list before picking the next one
					if(!randomizePlayer) {
						// A local variable that shadows the static field; this loop keeps the last
						// name match, unlike selectNextPlayer, which keeps the first.
						int currentPlayerIndex = 0;
						for(int i = 0; i < app.getPlayerListData().size(); i++) {
							if((app.getPlayerListData().get(i)).getPlayerName().equals(app.getCurrentPlayer().getPlayerName())) {
								Log.d("Derp", "index i: " + app.getCurrentPlayer().getPlayerName());
								currentPlayerIndex = i;
							}
						}

						// Writes the current player object back into its list slot before the next
						// player is chosen.
						app.getPlayerListData().set(currentPlayerIndex, app.getCurrentPlayer());
						app.setCurrentPlayerListIndex(currentPlayerIndex);
					}
					selectNextPlayer();
				}

				if(app.isScoreEnabled()) {
					getSupportActionBar().setTitle(app.getCurrentPlayer().getPlayerName() + " | " + app.getCurrentPlayer().getPlayerScore());
				} else {
					getSupportActionBar().setTitle(app.getCurrentPlayer().getPlayerName());
				}

				// hide current motivation text, to be shown when game state changes to "truthdare"
				motivationView.setVisibility(View.INVISIBLE);

				// start animation of views to on-screen position
				ObjectAnimator animation = AnimationUtils.translateX(playerNameView, -app.getWidth(), 0, 1200, new AnticipateOvershootInterpolator(), true);

				// The cards slide in from opposite sides over the same 1200 ms as the player name.
				AnimationUtils.translateX(leftCardView, -app.getWidth(), 0, 1200, null, true);
				AnimationUtils.translateX(rightCardView, app.getWidth(), 0, 1200, null, true);

				// The side views take 960 ms, so they settle before the name and cards.
				AnimationUtils.translateX(leftSideView, -app.getWidth(), 0, 960, null, true);
				AnimationUtils.translateX(rightSideView, app.getWidth(), 0, 960, null, true);

				// generate a new motivation text
				app.setCurrentMotivationText(app.getDBHelper().getRandomMotivationText());

				// The listener is on the 1200 ms player-name animator, so the next step starts
				// only after the longest slide ends.
				animation.addListener(new TurnAnimationListener(this));

			} else if(!animateIn) {
				// The resume path shows the motivation text straight away, places the choice
				// buttons and enables the menu button.
				motivationView.setVisibility(View.VISIBLE);
				showTruthOrDareButtons(false);
				menuOpenButton.setEnabled(true);

			}

			// set player and motivation text
			playerNameView.setText(app.getCurrentPlayer().getPlayerName());
			// The texts are set after the branch, so they already show the chosen player while the
			// views slide.
			motivationView.setText(app.getCurrentMotivationText());

		}
	}


	public static void showTruthOrDareButtonsFor(GameScreenActivity activity, boolean animateIn) {
		activity.showTruthOrDareButtons(animateIn);
	}

	/**
	 * Makes the truth and dare buttons visible and sets the state to TRUTHDARE before any
	 * animation. While the buttons slide in over 1400 ms they stay disabled, and
	 * TruthOrDareButtonsAnimationListener takes over when the slide ends.
	 */
	private void showTruthOrDareButtons(boolean animate) {
		// display truth and dare buttons
		truthButton.setVisibility(View.VISIBLE);
		dareButton.setVisibility(View.VISIBLE);
		truthButton.setEnabled(true);
		dareButton.setEnabled(true);

		app.setGameState(GameState.TRUTHDARE);

		if(animate) {
			truthButton.setEnabled(false);
			dareButton.setEnabled(false);

			// animate truth and dare button to on-screen position
			ObjectAnimator animation = AnimationUtils.translateX(truthButton, -app.getWidth(), 0, 1400, null, true);
			AnimationUtils.translateX(dareButton, app.getWidth(), 0, 1400, null, true);

			animation.addListener(new TruthOrDareButtonsAnimationListener(this));
		} else if(!animate) {
			// place on-screen buttons immediately, as the animation parameter is false
			AnimationUtils.translateX(truthButton, 10, 0, 0, null, true);
			// A zero-length move from 10 to 0 snaps the buttons into their final place without a
			// visible slide.
			AnimationUtils.translateX(dareButton, 10, 0, 0, null, true);
			// Only the non-animated path frees the orientation here.
			unlockOrientation();
		}
	}

	private View.OnClickListener createTruthOrDareListener() {
		return new TruthOrDareClickListener(this);
	}

	public static void showQuestionFor(GameScreenActivity activity, boolean animate) {
		activity.showQuestion(animate);
	}

	private void showQuestion(boolean animate) {

		// Locks the orientation for the question animations; showPassButtons frees it on its
		// non-animated path.
		updateOrientation();
		hideAllViews();

		// The menu may be opened during the question phase.
		menuOpenButton.setEnabled(true);
		scoreAnimator.hideBoard();

		// A new question is chosen only when leaving TRUTHDARE; in DONEPASS the stored question is
		// just redrawn, as on resume.
		if(app.getGameState() != GameState.DONEPASS) {
			// determine whether or not we should display a user question
			boolean userQuestionSelected = false;

			if(app.isUserQuestionsEnabled()) {
				// A setting of 30 becomes 0.3, and a draw in [0, 1) at or below it chooses a user
				// question, about 30% of the time.
				float userProbability = (float) app.getProbabilityUserQuestions() / 100f;
				float pickedNumber = new Random().nextFloat();
				userQuestionSelected = pickedNumber <= userProbability;

				Log.d("Derp", "userQuestionsProbability: " + userProbability + "\npickedNumber: " + pickedNumber);
			}

			if(userQuestionSelected) {
				ArrayList<Integer> selectedPackIndices = new ArrayList<>();
				// collect the selected packs that still have questions of the current type
				for(int i = 0; i < 10; i++) {
					// Pack slots 0 through 9 are scanned; a pack counts only if it is selected and
					// not yet used up for this question type.
					if(app.isPackSelected(i) && !UserPacksUtils.isPackAsked(i, app.getCurrentQuestionType())) {
						selectedPackIndices.add(i);
					}
				}
				// if there are available packs, try them in random order until one yields a question
				// else if no available packs, just automatically use a pack question
				if(selectedPackIndices.size() > 0) {
					Question packQuestion = null;
					// The count is taken before any removal, so the loop runs once for each
					// available pack.
					int selectedPackIndicesSize = selectedPackIndices.size();

					for(int i = 0; i < selectedPackIndicesSize; i++) {
						// Each pass draws from the shrinking list and removes the pick, so no pack
						// is tried twice.
						int pickedIndex = new Random().nextInt(selectedPackIndices.size());
						int randomSelectedPack = selectedPackIndices.get(pickedIndex);

						selectedPackIndices.remove(pickedIndex);

						String packName = app.getPackListData().get(randomSelectedPack).getPackName();

						// A null result means the pack has no more questions of this type for this
						// player count.
						packQuestion = app.getDBHelper().getRandomUserQuestion(packName, app.getCurrentQuestionType(), app.getPlayerCount());

						if(packQuestion == null) {
							// this pack is out of questions of the current type
							UserPacksUtils.setPackAsked(randomSelectedPack, app.getCurrentQuestionType());
						} else if(packQuestion != null) {
							// exit loop when pack question has been picked
							break;
						}

						// Reaching the last pass means no pack gave a question, because a hit
						// would have left the loop through break.
						if(i == selectedPackIndicesSize - 1) {
							Log.d("Derp", "ALL selected packs of type: " + app.getCurrentQuestionType() + " have been asked! - selecting from pack questions instead!");
							userQuestionSelected = false;
						}
					}

					// The pack question is stored only if the flag survived the loop.
					if(userQuestionSelected) {
						app.setCurrentQuestion(packQuestion);
					}
				} else if(selectedPackIndices.size() == 0) {
					Log.d("Derp", "Reminder: ALL selected packs of type: " + app.getCurrentQuestionType() + " have been asked! - selecting from pack questions instead!");
					userQuestionSelected = false;
				}
			}

			// if no user question was picked, either because of the probability or because the packs are out of questions
			if(!userQuestionSelected) {
				// pick a new question using current mode and current question type
				Question randomQuestion = app.getDBHelper().getRandomQuestion(app.getCurrentMode(), app.getCurrentQuestionType(), app.getPlayerCount());

				// The fallback question comes from the current mode and question type and is then
				// marked as asked in the database; user questions are not marked here.
				app.setCurrentQuestion(randomQuestion);

				// mark the question as asked
				app.getDBHelper().setQuestionAsked(app.getCurrentMode(), app.getCurrentQuestion().getQuestionIndex());
			}

			// set game state to done/pass
			app.setGameState(GameState.DONEPASS);
		}
		// update visibility properties
		questionView.setVisibility(View.VISIBLE);
		// A question must already be stored at this point, either picked above or restored in
		// DONEPASS.
		questionView.setText(app.getCurrentQuestion().getQuestionText());

		// adjust the text size depending on the question length
		questionView.setTextSize(getQuestionTextSize(app.getCurrentQuestion().getQuestionText().length()));

		// With animation, the question fades in over 1000 ms and QuestionFadeRunnable runs after
		// the same 1000 ms. Without it, the pass buttons appear at once.
		if(animate) {
			// fade the question view to visibility
			AnimationUtils.fade(questionView, 0.0f, 1, 1000, null, true);

			delayHandler = new Handler();
			delayHandler.postDelayed(new QuestionFadeRunnable(this), 1000);
		} else {
			showPassButtons(false);
		}
	}

	/**
	 * Maps question length to a text size, with larger sizes on screens of 600 dp or more. For
	 * example, a 50-character question gets 25 on a phone and 34 on a tablet. The starting value
	 * of 25 is always replaced by one of the branches.
	 */
	private int getQuestionTextSize(int questionLength) {
		int calculatedSize = 25;

		if(getResources().getConfiguration().smallestScreenWidthDp >= 600) {
			Log.d("Derp", "Question text size based on sw600dp.");

			if(questionLength < 25) {
				// very short question
				calculatedSize = 36;
			} else if(questionLength < 45) {
				// short question
				calculatedSize = 35;
			} else if(questionLength < 80) {
				// medium question
				calculatedSize = 34;
			} else {
				// long question
				calculatedSize = 32;
			}
		} else {
			Log.d("Derp", "Question text size based on < sw600dp.");

			if(questionLength < 25) {
				// very short question
				calculatedSize = 28;
			} else if(questionLength < 45) {
				// short question
				calculatedSize = 27;
			} else if(questionLength < 80) {
				// medium question
				calculatedSize = 25;
			} else {
				// long question
				calculatedSize = 22;
			}
		}

		return calculatedSize;
	}

	public static void showPassButtonsFor(GameScreenActivity activity, boolean animate) {
		activity.showPassButtons(animate);
	}

	/**
	 * With animation, the buttons stay disabled and PassButtonsRunnable is posted. The delay is
	 * 100 ms when scoring is on, matching the score reveal delay, and 0 otherwise. Without
	 * animation, the buttons and score appear at once and the orientation is freed.
	 */
	private void showPassButtons(boolean animate) {
		long passDelay = 0;
		if(animate) {
			passButton.setEnabled(false);
			doneButton.setEnabled(false);

			if(app.isScoreEnabled()) {
				passDelay = 100;
				// animate score reveal
				scoreAnimator.animateScoreReveal(100L);
			}


			delayHandler = new Handler();
			delayHandler.postDelayed(new PassButtonsRunnable(this), passDelay);

		} else if(!animate) {
			// make the pass and done buttons visible
			passButton.setVisibility(View.VISIBLE);
			doneButton.setVisibility(View.VISIBLE);
			passButton.setEnabled(true);
			doneButton.setEnabled(true);

			if(app.isScoreEnabled()) {
				scoreAnimator.animateScoreReveal(0L);
			}

			// place on-screen buttons immediately, as the animation parameter is false
			AnimationUtils.translateX(passButton, 10, 0, 0, null, true);
			AnimationUtils.translateX(doneButton, 10, 0, 0, null, true);
			unlockOrientation();
		}
	}

	private View.OnClickListener createPassListener() {
		return new PassClickListener(this);
	}

	public static void animateBackgroundToRedFor(GameScreenActivity activity, boolean isInitialOrResume) {
		activity.animateBackgroundToRed(isInitialOrResume);

	}

	/**
	 * The root layout's tag holds the current background colour as a string of its int value; a
	 * null tag counts as purple. The colour animates only when the tag says purple, over 1500 ms
	 * on a first load or resume and 600 ms otherwise. The tag is always left as red, so a second
	 * call does nothing.
	 */
	private void animateBackgroundToRed(boolean isInitialLoadOrResume) {
		if(rootLayout.getTag() == null) {
			rootLayout.setTag(String.valueOf(getResources().getColor(R.color.holo_purple_mid)));
		}

		if(isInitialLoadOrResume && ((String) rootLayout.getTag()).equals(String.valueOf(getResources().getColor(R.color.holo_purple_mid)))) {
			ObjectAnimator lObjectAnimator = ObjectAnimator.ofObject(rootLayout, "backgroundColor", new ArgbEvaluator(), Integer.valueOf(getResources().getColor(R.color.holo_purple_mid)), Integer.valueOf(getResources().getColor(R.color.holo_red_mid)));
			lObjectAnimator.setDuration(1500);
			// Starts the background color animation
			lObjectAnimator.start();
		} else if(!isInitialLoadOrResume && ((String) rootLayout.getTag()).equals(String.valueOf(getResources().getColor(R.color.holo_purple_mid)))) {
			ObjectAnimator lObjectAnimator = ObjectAnimator.ofObject(rootLayout, "backgroundColor", new ArgbEvaluator(), Integer.valueOf(getResources().getColor(R.color.holo_purple_mid)), Integer.valueOf(getResources().getColor(R.color.holo_red_mid)));
			lObjectAnimator.setDuration(600);
			// Starts the background color animation
			lObjectAnimator.start();
		}

		rootLayout.setTag(String.valueOf(getResources().getColor(R.color.holo_red_mid)));
	}

	public static void animateBackgroundToPurpleFor(GameScreenActivity activity, boolean fade) {
		activity.animateBackgroundToPurple(fade);
	}

	/**
	 * Reverse of animateBackgroundToRed: it animates holo_red_mid to holo_purple_mid and runs
	 * only while the tag says red. A null tag counts as red.
	 */
	private void animateBackgroundToPurple(boolean isInitialLoadOrResume) {
		if(rootLayout.getTag() == null) {
			rootLayout.setTag(String.valueOf(getResources().getColor(R.color.holo_red_mid)));
		}

		if(isInitialLoadOrResume && ((String) rootLayout.getTag()).equals(String.valueOf(getResources().getColor(R.color.holo_red_mid)))) {
			ObjectAnimator lObjectAnimator = ObjectAnimator.ofObject(rootLayout, "backgroundColor", new ArgbEvaluator(), Integer.valueOf(getResources().getColor(R.color.holo_red_mid)), Integer.valueOf(getResources().getColor(R.color.holo_purple_mid)));
			lObjectAnimator.setDuration(1500);
			// Starts the background color animation
			lObjectAnimator.start();
		} else if(!isInitialLoadOrResume && ((String) rootLayout.getTag()).equals(String.valueOf(getResources().getColor(R.color.holo_red_mid)))) {
			ObjectAnimator lObjectAnimator = ObjectAnimator.ofObject(rootLayout, "backgroundColor", new ArgbEvaluator(), Integer.valueOf(getResources().getColor(R.color.holo_red_mid)), Integer.valueOf(getResources().getColor(R.color.holo_purple_mid)));
			lObjectAnimator.setDuration(600);
			// Starts the background color animation
			lObjectAnimator.start();
		}

		rootLayout.setTag(String.valueOf(getResources().getColor(R.color.holo_purple_mid)));
	}

	/**
	 * Sets the list view height to the summed height of its children plus a fixed padding.
	 * 
	 * @param listView
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if(listAdapter == null) {
			// pre-condition
			return;
		}

		// The 20 is a fixed padding added once, before any item heights.
		int totalHeight = 20;
		// The width spec uses the list's current width with UNSPECIFIED mode, so items are
		// measured without a width limit.
		int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
		View listItem = null;
		for(int i = 0; i < listAdapter.getCount(); i++) {
			// Each pass reuses the previous item view as the convert view, so one view object is
			// measured again and again.
			listItem = listAdapter.getView(i, listItem, listView);

			if(i == 0) {
				// Only the first item gets layout params; the same view object is reused
				// afterwards, so it keeps them.
				listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
			}

			listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit between items: 3 items of 40 px with a 2 px divider give 20 + 120 + 4 =
		// 144.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Does nothing until the players dialog has been created.
	 */
	public static void resizeListViews() {
		if(playersDialog != null) {
			((PlayersDialog) playersDialog).resizePlayerListView();
		}
	}

	public static void setClipEnabledFor(GameScreenActivity activity, boolean clip) {
		activity.setClipEnabled(clip);

	}

	/**
	 * Only from KitKat upward does this switch clipping on the root and menu layouts; on older
	 * versions it does nothing.
	 */
	@SuppressLint("NewApi")
	private void setClipEnabled(boolean enabled) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			rootLayout.setClipChildren(enabled);
			rootLayout.setClipToPadding(enabled);
			menuContainer.setClipToPadding(enabled);
			menuContainer.setClipChildren(enabled);
		}
	}

	public static void resetViewsFor(GameScreenActivity activity) {
		activity.hideAllViews();
	}

	/**
	 * Sets every turn view to GONE. Running animations are cleared first only once a game has
	 * started, and at that point menuBar and scoreAnimator must exist.
	 */
	private void hideAllViews() {
		if(app.getGameState() != GameState.NOT_STARTED) {
			playerNameView.clearAnimation();
			motivationView.clearAnimation();
			leftCardView.clearAnimation();
			rightCardView.clearAnimation();
			leftSideView.clearAnimation();
			rightSideView.clearAnimation();
			questionView.clearAnimation();
			truthButton.clearAnimation();
			dareButton.clearAnimation();
			passButton.clearAnimation();
			doneButton.clearAnimation();

			// clear animations on menu views
			menuBar.clearAnimations();
			// clear animations on score board elements
			scoreAnimator.clearBoardAnimations();
		}

		// hide all views
		playerNameView.setVisibility(View.GONE);
		motivationView.setVisibility(View.GONE);
		leftCardView.setVisibility(View.GONE);
		rightCardView.setVisibility(View.GONE);
		leftSideView.setVisibility(View.GONE);
		rightSideView.setVisibility(View.GONE);
		questionView.setVisibility(View.GONE);
		truthButton.setVisibility(View.GONE);
		dareButton.setVisibility(View.GONE);
		passButton.setVisibility(View.GONE);
		doneButton.setVisibility(View.GONE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.game_screen, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * While the showcase tutorial is showing, any item tap only hides it. Otherwise only the
	 * players option opens a dialog, and true is returned in every case.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(showcaseView != null && showcaseView.isShowing()) {
			showcaseView.hide();
		} else {
			if(item.getItemId() == R.id.menu_item_players_options) {
				playersDialog.show(getSupportFragmentManager(), null);
			}
		}
		return true;
	}

	/**
	 * Fits the player list to its items, then waits for a measure pass and posts the panel resize
	 * so it runs after that pass.
	 */
	public static void resizeExPlayerPanel() {
		if(activeInstance != null) {
			setListViewHeightBasedOnChildren(playerListView);

			playersPanel.waitForMeasure();
			new Handler().post(new PlayersPanelResizeRunnable());
		}
	}

	/**
	 * A showing tutorial is hidden first. Otherwise an open menu is closed, and if the menu is not
	 * open the quit dialog appears. Neither happens while input is locked. The branch for a null
	 * showcase repeats the same menu and dialog rules.
	 */
	@Override
	public void onBackPressed() {
		if(showcaseView != null) {
			if(!showcaseView.isShowing()) {
				if(menuState == MenuState.OPEN && !inputLocked) {
					MenuBar.closeMenuFor(menuBar, true);
				} else if(!inputLocked) {
					backToMenuDialog.show(getSupportFragmentManager(), null);
				}
			} else {
				showcaseView.hide();
			}
		} else if(showcaseView == null) {
			if(menuState == MenuState.OPEN && !inputLocked) {
				MenuBar.closeMenuFor(menuBar, true);
			} else if(!inputLocked) {
				backToMenuDialog.show(getSupportFragmentManager(), null);
			}
		}
	}

	/**
	 * Confirming the quit dialog marks the game finished, so onStop does not save it as in
	 * progress. It also resets scores and user question flags, clears the in-progress flag, and
	 * returns to the set-up screen.
	 */
	@Override
	public void onDialogPositiveClick(SherlockDialogFragment dialog) {
		// end the game and return to the set up screen
		gameFinished = true;

		app.setGameState(GameState.NOT_STARTED);
		app.resetPlayerScores();
		app.persistPlayerListData();

		// reset user question asked states
		app.getDBHelper().setAllUserQuestionsNotAsked();

		// set game in progress flag to false
		app.getPreferencesEditor().putBoolean(getResources().getString(R.string.pref_game_in_progress), false).commit();

		// start new set up activity
		Intent exitIntent = new Intent(getApplicationContext(), SetUpActivity.class);
		startActivity(exitIntent);
		overridePendingTransition(R.anim.slide_right, R.anim.zoom_out);
		finish();
	}

	@Override
	public void onDialogNegativeClick(SherlockDialogFragment dialog) {
		// Cancelling only closes the dialog, and the game carries on.
		dialog.dismiss();
	}

	/**
	 * After the player list is edited, the current player is looked up by name. If found, their
	 * list index is updated; if they were removed, a toast is shown and a new turn starts with the
	 * next player.
	 */
	@Override
	public void onPlayersDialogPositiveClick(SherlockDialogFragment dialog) {
		dialog.dismiss();

		// persist player data whenever the dialog is accepted
		app.persistPlayerListData();

		// in case current player no longer exists (aka was deleted or left the game), advance to the next one
		// and display a short message
		String currentPlayerName = app.getCurrentPlayer().getPlayerName();

		boolean currentPlayerFound = false;
		for(Player p : app.getPlayerListData()) {
			if(p.getPlayerName().equals(currentPlayerName)) {
				currentPlayerFound = true;
				// indexOf finds the first equal element, which is expected to be the same object p
				// matched above.
				app.setCurrentPlayerListIndex(app.getPlayerListData().indexOf(p));
				break;
			}
		}

		// if current player does not exist, pick a new one
		if(!currentPlayerFound) {
			Toast.makeText(this, app.getCurrentPlayer().getPlayerName() + " has left", Toast.LENGTH_SHORT).show();
			// With true, the red fade runs over 1500 ms if the background is still purple.
			animateBackgroundToRed(true);
			hideAllViews();
			scoreAnimator.hideBoard();
			// Because the game is already running, startTurn moves on to a new player before
			// sliding the turn in.
			startTurn(true, true);
		}
	}

	@Override
	public void onWinDialogPositiveClick(SherlockDialogFragment dialog) {
		// The interstitial is shown only if it has loaded by now; otherwise the scores dialog
		// appears without it.
		if(interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		dialog.dismiss();
		// display a list of winners and their scores
		scoresDialog.show(getSupportFragmentManager(), null);
	}

	@Override
	public void onScoresDialogPositiveClick(SherlockDialogFragment dialog) {
		// end the game and return to the set up screen
		app.setGameState(GameState.NOT_STARTED);
		app.resetPlayerScores();
		app.persistPlayerListData();

		// reset user question asked states
		app.getDBHelper().setAllUserQuestionsNotAsked();

		Intent exitIntent = new Intent(getApplicationContext(), SetUpActivity.class);
		startActivity(exitIntent);
		overridePendingTransition(R.anim.slide_right, R.anim.zoom_out);
		finish();
	}

	@Override
	protected void onRestart() {
		// Clears the in-progress flag and resets the pack preferences when the activity comes back
		// into view.
		super.onRestart();
		// remove game in progress flag
		if(app.getPreferences().getBoolean(getResources().getString(R.string.pref_game_in_progress), false)) {
			app.getPreferencesEditor().putBoolean(getResources().getString(R.string.pref_game_in_progress), false);
		}

		UserPacksUtils.setAllPrefs(false);
	}

	@Override
	protected void onStop() {
		// Player data is saved on every stop. While the game is unfinished, the in-progress flag,
		// the last played time, the mode and the pack state are also written.
		super.onStop();

		app.persistPlayerListData();
		// save the current time and mode before the game pauses
		if(!gameFinished) {
			// set the in progress flag to true
			app.getPreferencesEditor().putBoolean(getResources().getString(R.string.pref_game_in_progress), true);		

			// set the last played time to now
			Time now = new Time(Time.getCurrentTimezone());
			now.setToNow();

			app.getPreferencesEditor().putString(getResources().getString(R.string.pref_last_played_time), TimeUtils.getTimeLong(now));
			// The mode is stored as its int value; onCreate defaults a null mode to CLEAN, so a
			// mode is set here.
			app.getPreferencesEditor().putInt(getResources().getString(R.string.pref_last_played_mode), app.getCurrentMode().getValue());

			UserPacksUtils.updatePrefs();
		} 
	}


	/**
	 * The banner is paused with the activity and resumed in onResume.
	 */
	@Override
	public void onPause() {
		if(adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Billing resources are released along with the banner when the activity is destroyed.
		BillingHelper.dispose();

		if(adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

		if(adView != null) {
			adView.resume();
		}
	}

	/**
	 * The hardware menu key toggles the sliding menu only while its open button is enabled, but
	 * the key is consumed either way.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch(keyCode) {
		case KeyEvent.KEYCODE_MENU :
			if(menuOpenButton != null && menuOpenButton.isEnabled()) {
				menuBar.toggleMenu();
			}

			handled = true;
			break;
		}
		if(handled) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onModeButtonClicked() {
		if(!BillingHelper.isModeUnlocked(ModeSelectManager.getCurrentlySelectedMode())) {
			Toast.makeText(this, "Mode locked", Toast.LENGTH_SHORT).show();
		} else {
			menuBar.toggleMenu();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the billing helper first; only those it does not handle reach super.
		Log.d("Derp", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		if(BillingHelper.iabHelper != null) {
			// Pass on the activity result to the helper for handling
			if(!BillingHelper.iabHelper.handleActivityResult(requestCode, resultCode, data)) {
				// not handled by the billing helper, so pass it on
				super.onActivityResult(requestCode, resultCode, data);
			} else {
				Log.d("Derp", "onActivityResult handled by IABUtil.");
			}
		}
	}

	public static void unlockOrientationFor(GameScreenActivity activity) {
		activity.unlockOrientation();

	}

	/**
	 * Lets the system choose the orientation again after the animation-time lock.
	 */
	private void unlockOrientation() {
		// unlock orientation on this Activity
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	public static void updateOrientationFor(GameScreenActivity activity) {
		activity.updateOrientation();

	}

	/**
	 * Locks the activity to its current orientation. It combines the display rotation with the
	 * current width and height, which also covers devices whose natural orientation is landscape.
	 * For example, ROTATION_90 with width greater than height locks landscape, while ROTATION_90
	 * with height greater than width locks reverse portrait.
	 */
	private void updateOrientation() {
		// lock the orientation to the current screen orientation
		Display display = getWindowManager().getDefaultDisplay();
		int screenOrientation = display.getRotation();
		Point size = new Point();
		display.getSize(size);
		int height = size.y;
		int width = size.x;
		int currentOrientation;
		switch (screenOrientation) {
		case (Surface.ROTATION_90):
			if(width > height)
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			else
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			break;
		case (Surface.ROTATION_180):
			if(height > width)
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
			else
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			break;
		case (Surface.ROTATION_270):
			if(width > height)
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
			else
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			break;
		default:
			if(height > width)
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			else
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
		setRequestedOrientation(currentOrientation);
	}

	/**
	 * NOT_STARTED lasts until the first truth and dare buttons appear, TRUTHDARE covers the
	 * choice, and DONEPASS covers the question and the pass or done buttons.
	 */
	public enum GameState {
		NOT_STARTED, TRUTHDARE, DONEPASS
	}

	/**
	 * Controls the sliding mode menu through the activity's static menu fields. show opens the
	 * panel and blocks the game buttons. closeMenu applies the chosen mode, restarting the turn if
	 * it changed, and slides the panel back. The open and close listeners attached to the panel
	 * animators take over when each slide ends.
	 */
	public static class MenuBar {
	    final GameScreenActivity activity;

	    public static GameScreenActivity getActivity(MenuBar menuBar) {
	        return menuBar.activity;
	    }

	    /**
	     * Must run after setContentView, because it looks up the menu views and stores them in
	     * static fields. The open button starts disabled and the state starts CLOSED.
	     */
	    public MenuBar(GameScreenActivity activity) {
	        this.activity = activity;

	        GameScreenActivity.menuHomeButton = (ImageButton) activity.findViewById(R.id.menuHomeButton);
	        GameScreenActivity.menuModeButton = (ImageButton) activity.findViewById(R.id.menuModeButton);
	        GameScreenActivity.menuPlayersButton = (ImageButton) activity.findViewById(R.id.menuPlayersButton);
	        GameScreenActivity.menuOpenButton = (ImageButton) activity.findViewById(R.id.menuOpenButton);
	        GameScreenActivity.menuPanel = (RelativeLayout) activity.findViewById(R.id.menuPanel);
	        GameScreenActivity.menuHandleView = activity.findViewById(R.id.menuHandleView);
	        GameScreenActivity.menuState = MenuState.CLOSED;
	        GameScreenActivity.getMenuOpenButton().setEnabled(false);
	        GameScreenActivity.getMenuOpenButton().setOnTouchListener(new MenuTouchListener(this));
	        GameScreenActivity.getMenuModeButton().setOnClickListener(new MenuModeClickListener(this));
	        GameScreenActivity.getMenuHomeButton().setOnClickListener(new MenuHomeClickListener(this));
	        GameScreenActivity.getMenuPlayersButton().setOnClickListener(new MenuPlayersClickListener(this));
	    }

	    /**
	     * Does nothing while input is locked.
	     */
	    final void toggleMenu() {
	        if(!GameScreenActivity.inputLocked) {
	            if(GameScreenActivity.getMenuState() == MenuState.CLOSED)
	                show(true);
	            else
	                closeMenu(true);
	        }
	    }

	    public static void updateMenuHeightFor(MenuBar menuBar) {
	        menuBar.updateMenuHeight();
	    }

	    /**
	     * Records the button's Y and the panel's current height, then resizes the panel. The new
	     * height is root height plus button height plus card height, minus screen height minus the
	     * old panel height. For example, 1000 + 80 + 300 − (1200 − 400) = 580.
	     */
	    private void updateMenuHeight() {
	        GameScreenActivity.menuBarY = ViewHelper.getY(GameScreenActivity.getMenuOpenButton());
	        GameScreenActivity.menuPanelHeight = GameScreenActivity.menuPanel.getHeight();
	        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)GameScreenActivity.menuPanel.getLayoutParams();
	        params.height = (GameScreenActivity.rootLayout.getHeight() + GameScreenActivity.getMenuOpenButton().getHeight() + GameScreenActivity.getLeftCardView().getHeight()) - (GameScreenActivity.getApp().getHeight() - GameScreenActivity.menuPanel.getHeight());
	        GameScreenActivity.menuPanel.setLayoutParams(params);
	        GameScreenActivity.menuPanel.requestLayout();
	    }

	    public void setInitialVisibility() {
	        // Invisible, not gone, so the views keep their layout space while hidden.
	        GameScreenActivity.getMenuHomeButton().setVisibility(View.INVISIBLE);
	        GameScreenActivity.getMenuModeButton().setVisibility(View.INVISIBLE);
	        GameScreenActivity.getMenuPlayersButton().setVisibility(View.INVISIBLE);
	        GameScreenActivity.menuPanel.setVisibility(View.INVISIBLE);
	        GameScreenActivity.getMenuHandleView().setVisibility(View.INVISIBLE);
	    }

	    /**
	     * Called from hideAllViews once a game has started.
	     */
	    public void clearAnimations() {
	        GameScreenActivity.getMenuHomeButton().clearAnimation();
	        GameScreenActivity.getMenuModeButton().clearAnimation();
	        GameScreenActivity.getMenuPlayersButton().clearAnimation();
	        GameScreenActivity.getMenuOpenButton().clearAnimation();
	        GameScreenActivity.getMenuHandleView().clearAnimation();
	    }

	    public MenuState getState() {
	        return GameScreenActivity.getMenuState();
	    }

	    public static MenuState getState(MenuBar menuBar) {
	        return menuBar.getState();
	    }

	    public void setState(MenuState newState) {
	        GameScreenActivity.menuState = newState;
	    }

	    /**
	     * Sets the state to OPEN and shows the menu views, but keeps them disabled. The game
	     * buttons are made unclickable, the current mode is recorded and input is locked. The
	     * panel slides from the root layout's height up to just below the open button; the button
	     * itself always moves to the top over 420 ms, even when animateOpen is false.
	     */
	    public void show(boolean animateOpen) {
	        GameScreenActivity.updateOrientationFor(activity);
	        GameScreenActivity.getMenuBar().setState(MenuState.OPEN);
	        GameScreenActivity.getMenuHomeButton().setVisibility(View.VISIBLE);
	        GameScreenActivity.getMenuModeButton().setVisibility(View.VISIBLE);
	        GameScreenActivity.getMenuPlayersButton().setVisibility(View.VISIBLE);
	        GameScreenActivity.menuPanel.setVisibility(View.VISIBLE);
	        GameScreenActivity.getMenuHandleView().setVisibility(View.VISIBLE);
	        GameScreenActivity.getMenuHomeButton().setEnabled(false);
	        GameScreenActivity.getMenuModeButton().setEnabled(false);
	        GameScreenActivity.getMenuPlayersButton().setEnabled(false);
	        GameScreenActivity.getMenuOpenButton().setEnabled(false);
	        GameScreenActivity.getTruthButton().setClickable(false);
	        GameScreenActivity.getDareButton().setClickable(false);
	        GameScreenActivity.getPassButton().setClickable(false);
	        GameScreenActivity.getDoneButton().setClickable(false);
	        GameScreenActivity.originalMode = GameScreenActivity.getApp().getCurrentMode();
	        GameScreenActivity.setInputLocked(true);
	        GameScreenActivity.getMenuOpenButton().setBackgroundColor(GameScreenActivity.getApp().getResources().getColor(R.color.holo_blue_mid));
	        // The start Y simplifies to the root layout's height, since the screen-height terms
	        // cancel.
	        ObjectAnimator panelAnimator = AnimationUtils.setY(GameScreenActivity.menuPanel, GameScreenActivity.getApp().getHeight() - (GameScreenActivity.getApp().getHeight() - GameScreenActivity.rootLayout.getHeight()), GameScreenActivity.getMenuOpenButton().getHeight(), animateOpen ? 420L : 0L, null, true);
	        AnimationUtils.setY(GameScreenActivity.getMenuOpenButton(), (GameScreenActivity.getApp().getHeight() - GameScreenActivity.getMenuOpenButton().getHeight()) - (GameScreenActivity.getApp().getHeight() - GameScreenActivity.rootLayout.getHeight()), 0.0F, 420L, null, true);
	        // MenuOpenListener runs when the panel animation ends.
	        panelAnimator.addListener(new MenuOpenListener(this));
	    }

	    public static void closeMenuFor(MenuBar menuBar, boolean animateClose) {
	        menuBar.closeMenu(animateClose);
	    }

	    /**
	     * A locked mode leaves the menu open, with a toast and the locked colour on the open
	     * button. Otherwise the chosen mode is stored and the state set to CLOSED. Input stays
	     * locked while the panel slides back to menuPanelHeight and the button returns to
	     * menuBarY, and MenuCloseListener runs when the slide ends.
	     */
	    private void closeMenu(boolean animateClose) {
	        GameScreenActivity.updateOrientationFor(activity);
	        if(!BillingHelper.isModeUnlocked(ModeSelectManager.getCurrentlySelectedMode())) {
	            Toast.makeText(activity, "Mode locked", Toast.LENGTH_SHORT).show();
	            GameScreenActivity.getMenuOpenButton().setBackgroundColor(activity.getResources().getColor(R.color.mode_locked));
	            GameScreenActivity.getMenuHandleView().setVisibility(View.VISIBLE);
	        } else {
	            GameScreenActivity.getApp().setCurrentMode(ModeSelectManager.getCurrentlySelectedMode());
	            GameScreenActivity.getApp().setLastModePlayed(ModeSelectManager.getCurrentlySelectedMode());
	            GameScreenActivity.selectedMode = GameScreenActivity.getApp().getCurrentMode();
	            // Only a real change of mode restarts the turn; reopening and closing without a
	            // change keeps the current question.
	            if(!GameScreenActivity.originalMode.equals(GameScreenActivity.selectedMode)) {
	                Toast.makeText(activity, "Changed mode to " + GameScreenActivity.selectedMode.getName(), Toast.LENGTH_SHORT).show();
	                GameScreenActivity.animateBackgroundToRedFor(activity, true);
	                GameScreenActivity.resetViewsFor(activity);
	                GameScreenActivity.getScoreAnimator().hideBoard();
	                // randomizePlayer is true, so the turn moves to a new player in the new mode.
	                GameScreenActivity.startTurnFor(activity, true, true);
	            }
	            GameScreenActivity.getMenuBar().setState(MenuState.CLOSED);
	            GameScreenActivity.getMenuOpenButton().setEnabled(false);
	            GameScreenActivity.getMenuHomeButton().setEnabled(false);
	            GameScreenActivity.getMenuModeButton().setEnabled(false);
	            GameScreenActivity.getMenuPlayersButton().setEnabled(false);
	            GameScreenActivity.setInputLocked(true);
	            // The game buttons become clickable again, though input stays locked until the
	            // close animation is handled.
	            GameScreenActivity.getTruthButton().setClickable(true);
	            GameScreenActivity.getDareButton().setClickable(true);
	            GameScreenActivity.getPassButton().setClickable(true);
	            GameScreenActivity.getDoneButton().setClickable(true);
	            GameScreenActivity.getMenuOpenButton().setBackgroundColor(activity.getResources().getColor(R.color.holo_blue_light));
	            // Before Honeycomb the button's bottom margin is reset to 0 by changing its layout
	            // params.
	            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
	                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)GameScreenActivity.getMenuOpenButton().getLayoutParams();
	                params.bottomMargin = 0;
	                GameScreenActivity.getMenuOpenButton().setLayoutParams(params);
	                GameScreenActivity.getMenuOpenButton().requestLayout();
	            }
	            ObjectAnimator panelAnimator = AnimationUtils.setY(GameScreenActivity.menuPanel, GameScreenActivity.getMenuOpenButton().getHeight(), GameScreenActivity.menuPanelHeight, animateClose ? 420L : 0L, null, true);
	            AnimationUtils.setY(GameScreenActivity.getMenuOpenButton(), 0.0F, GameScreenActivity.getMenuBarY(), 420L, null, true);
	            // A zero-length rotation flips the open button by 180 degrees at once.
	            AnimationUtils.rotate(GameScreenActivity.getMenuOpenButton(), 0.0F, 180F, 0L, null, false);
	            panelAnimator.addListener(new MenuCloseListener(this));
	        }
	    }
	}
}
