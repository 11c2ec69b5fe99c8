/*
 * Keeps process-wide game data in static fields reached through the Application instance: the
 * player, pack and user question lists, the current mode, question and players, screen size and
 * loading flags. The lists are filled from and written back through DBHelper, so setDbHelper must
 * run before any repopulate or persist call. Settings and pack selections live in
 * SharedPreferences, and each setter commits at once. The nested SplashActivity assigns those
 * preferences on its first creation, writes defaults on first install or bumps the launch count,
 * then starts SplashLoadTask. Every preference accessor therefore depends on that splash step
 * having run.
 */
package com.dalrelia.truthordare;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalrelia.truthordare.objects.Pack;
import com.dalrelia.truthordare.objects.Player;
import com.dalrelia.truthordare.objects.Player.Gender;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.objects.Question.QuestionType;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.DBHelper;

import java.util.ArrayList;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import com.actionbarsherlock.app.SherlockActivity;
import unnamed.SplashLoadTask;

/** Holds shared data across the entire application */
public class TruthOrDare extends Application {

	/**
	 * Assigned in onCreate; getApp and getInstance both return it.
	 */
	private static TruthOrDare instance;
	/**
	 * Supplied from outside through setDbHelper; it is used by every repopulate method and by
	 * persistPlayerListData.
	 */
	private static DBHelper dbHelper;
	
	/* User's settings */	
	public static final String APP_SHARED_PREFS = "TruthDareNye";
    /**
     * Both are assigned only in SplashActivity.onCreate, on the first splash of the process; every
     * preference getter and setter dereferences them.
     */
    static SharedPreferences preferences;
    static SharedPreferences.Editor preferencesEditor;
	
	/* Current game state and data */
	private static QuestionMode currentMode;
	private static QuestionType currentQuestionType;
	private static Question currentQuestion;
	private static String currentMotivationText;
	
	/* Static lists of all stored data */ 
	private static ArrayList<Player> playerListData;
	private static ArrayList<Pack> packListData;
	private static ArrayList<Question> userQuestionsListData;	
		
	/**
	 * The current and previous players and their list indices are stored separately, so callers
	 * must keep each player in step with its index.
	 */
	private static Player currentPlayer;
	private static int currentPlayerListIndex;
	private static Player previousPlayer;
	private static int previousPlayerListIndex;	
	
	private static GameScreenActivity.GameState gameState;
	private static int width, height;
    /**
     * These are volatile so that a write made on one thread is seen by other threads reading the
     * flags.
     */
    public static volatile boolean isPlayerListLoaded = false;
    public static volatile boolean isPackListLoaded = false;
    public static volatile boolean isProductsQueried = false;
    /**
     * Process-level flag, separate from the stored first-launch preference; the splash sets it on
     * first install so that a recreated splash can show "Installing..." again.
     */
    public static boolean isGameFirstStarted = false;
	
	public static TruthOrDare getApp() {
        return instance;
    }

	public static void setDbHelper(DBHelper dbHandler) {
		TruthOrDare.dbHelper = dbHandler;
	}
	
	public static void assignGameState(GameScreenActivity.GameState state) {
		TruthOrDare.gameState = state;
	}
	
	/**
	 * Stores the caller's list reference itself, so later changes to that list show up here.
	 */
	public static void assignPlayerList(ArrayList playerList) {
		TruthOrDare.playerListData = playerList;
	}
	
	public static void assignPackList(ArrayList packList) {
		TruthOrDare.packListData = packList;
	}
	
	public static void assignUserQuestionsList(ArrayList questionsList) {
		TruthOrDare.userQuestionsListData = questionsList;
	}
	
	public static TruthOrDare getInstance() {
		return instance;
	}
	
	@Override
	public final void onCreate() {
        super.onCreate();        
        instance = this;
	}

	/* Main application-level functions */
	
	public void repopulatePlayerListData() {
		// Replaces the list reference, so anyone still holding the old list keeps the stale data.
		playerListData = dbHelper.getAllPlayers();
	}

	public void repopulatePackListData() {
		packListData = dbHelper.getAllPacks();
	}	
	
	public void repopulateUserQuestionListData(String defaultTitle) {
		userQuestionsListData = dbHelper.getAllUserQuestions(defaultTitle);
	}	
	
	/**
	 * Writes the whole in-memory list back through DBHelper.replacePlayers.
	 */
	public void persistPlayerListData() {
		dbHelper.replacePlayers(playerListData); 
	}
	
	/**
	 * Changes the players in place and requires playerListData to be loaded.
	 */
	public void resetPlayerScores() {
		for (Player player : playerListData)
			player.setPlayerScore(0);
	}
	
	public DBHelper getDBHelper() {
		return dbHelper;
	}
	
	public QuestionMode getCurrentMode() {
		return currentMode;
	}
	
	public void setCurrentMode(QuestionMode mode) {
		TruthOrDare.currentMode = mode;
	}
	
	public ArrayList<Pack> getPackListData() {
		return packListData;
	}
		
	public ArrayList<Player> getPlayerListData() {
		return playerListData;
	}
	
	public ArrayList<Question> getUserQuestionsListData() {
		return userQuestionsListData;
	}
	
	public ArrayList setUserQuestionsListData() {
		return userQuestionsListData;
	}	
	
	public void setPackListData(ArrayList packListData) {
		TruthOrDare.packListData = packListData;
	}

	public void setPlayerListData(ArrayList playerListData) {
		TruthOrDare.playerListData = playerListData;
	}
	
	public void addPlayer(Player player) {
		// Puts the newest player at index 0; on an empty list both branches give the same result.
		if (playerListData.size() > 0)
			playerListData.add(0, player);
		else
			playerListData.add(player);
	}

	/**
	 * Makes a linear pass that counts the players whose gender equals the given one.
	 */
	public int getPlayerCount(Gender gender) {
		int count = 0;
		for (int i = 0; i < playerListData.size(); i++) {
			if (playerListData.get(i).getGender() == gender)
				count++;
		}
		return count;
	}

	public int getPlayerCount() {
		return playerListData.size();
	}

	public Player getCurrentPlayer() {
		return currentPlayer;
	}

	public void setCurrentPlayer(Player currentPlayer) {
		TruthOrDare.currentPlayer = currentPlayer;
	}

	public int getCurrentPlayerListIndex() {
		return currentPlayerListIndex;
	}

	public void setCurrentPlayerListIndex(int currentPlayerListIndex) {
		TruthOrDare.currentPlayerListIndex = currentPlayerListIndex; 
	}

	public Player getPreviousPlayer() {
		return previousPlayer;
	}

	public void setPreviousPlayer(Player previousPlayer) {
		TruthOrDare.previousPlayer = previousPlayer; 
	}
	
	public int getPreviousPlayerListIndex() {
		return previousPlayerListIndex;
	}

	public void setPreviousPlayerListIndex(int previousPlayerListIndex) {
		TruthOrDare.previousPlayerListIndex = previousPlayerListIndex;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * Reads the default display's metrics in pixels into the static width and height, which
	 * getWidth and getHeight then return.
	 */
	public static void refreshDimensions(WindowManager windowManager) {
		 DisplayMetrics outMetrics = new DisplayMetrics();
		 windowManager.getDefaultDisplay().getMetrics(outMetrics);

		 width = outMetrics.widthPixels;
		 height = outMetrics.heightPixels;						
	}
	
	public int getHeight() {
		return height;
	}
	
	public GameScreenActivity.GameState getGameState() {
		return gameState;
	}

	public void setGameState(GameScreenActivity.GameState gameState) {
		TruthOrDare.gameState = gameState;
	}

	public String getCurrentMotivationText() {
		return currentMotivationText;
	}
	
	public void setCurrentMotivationText(String currentMotivationText) {
		TruthOrDare.currentMotivationText = currentMotivationText;
	}		
	
	public Question getCurrentQuestion() {
		return currentQuestion;
	}
	
	public QuestionType getCurrentQuestionType() {
		return currentQuestionType;
	}
	
	public void setCurrentQuestionType(QuestionType currentQuestionType) {
		TruthOrDare.currentQuestionType = currentQuestionType;
	}

	public void setCurrentQuestion(Question currentQuestion) {
		TruthOrDare.currentQuestion = currentQuestion;
	}	
	
	/* Secondary, Shared Preferences game functions */	

    public SharedPreferences getPreferences() {
		return preferences;
	}

	public SharedPreferences.Editor getPreferencesEditor() {
		return preferencesEditor;
	}		    
    
	/**
	 * When the key is absent this reads true, so it stays true until setGameFirstStarted stores
	 * false.
	 */
	public boolean isGameFirstStarted() {
    	return preferences.getBoolean(getResources().getString(R.string.shpref_first_launch), true); // true by default
    }
		
	public void setGameFirstStarted() {
    	// Each preference setter calls commit(), which writes to storage synchronously on the
    	// calling thread.
    	preferencesEditor.putBoolean(getResources().getString(R.string.shpref_first_launch), false);
    	preferencesEditor.commit();
    }

    public boolean isScoreEnabled() {
    	return preferences.getBoolean(getResources().getString(R.string.shpref_score_enabled), false); // false by default
    }
	
	public void setScoreEnabled(boolean isScoreEnabled) {
    	preferencesEditor.putBoolean(getResources().getString(R.string.shpref_score_enabled), isScoreEnabled);
    	preferencesEditor.commit();
    }
	
	public void setLastModePlayed(QuestionMode mode) {
    	preferencesEditor.putString(getResources().getString(R.string.shpref_last_mode_played), mode.getName());
    	preferencesEditor.commit();
    }
	
    /**
     * Returns null when nothing is stored or when the stored name matches no mode, because equals
     * on a null argument is false for every mode.
     */
    public QuestionMode getLastModePlayed() {
    	String lastModeName = preferences.getString(getResources().getString(R.string.shpref_last_mode_played), null);
    	QuestionMode lastModePlayed = null;
    	
    	for (QuestionMode mode : QuestionMode.values()) {
	    	if (mode.getName().equals(lastModeName)) {
	    		lastModePlayed = mode;
	    		break;
	    	}
    	}
    	
    	return lastModePlayed;
    }	
    
    /**
     * Returns -1 when unset; the splash stores 20 on first install.
     */
    public int getPointsNeededToWin() {
    	return preferences.getInt(getResources().getString(R.string.shpref_points_to_win), -1);
    }
	
	public void setPointsNeededToWin(int pointsNeededToWin) {
    	preferencesEditor.putInt(getResources().getString(R.string.shpref_points_to_win), pointsNeededToWin);
    	preferencesEditor.commit();
    }	
	
	public void setNumberTimesLaunched(int launches) {
    	preferencesEditor.putInt(getResources().getString(R.string.shpref_number_launches), launches);
    	preferencesEditor.commit();
	}
	
	public int getNumberTimesLaunched() {
		// Returns -1 when unset, so if the key is missing on a later launch the splash stores -1 +
		// 1 = 0.
		return preferences.getInt(getResources().getString(R.string.shpref_number_launches), -1);
	}
	
	public boolean isUserQuestionsEnabled() {
    	return preferences.getBoolean(getResources().getString(R.string.shpref_user_questions_enabled), false); // false by defualt
    }
	
	public void setUserQuestionsEnabled(boolean isUserQuestionsEnabled) {
    	preferencesEditor.putBoolean(getResources().getString(R.string.shpref_user_questions_enabled), isUserQuestionsEnabled);
    	preferencesEditor.commit();
    }
	
	public boolean isRandomOrderEnabled() {
    	return preferences.getBoolean(getResources().getString(R.string.shpref_random_question_order), false); // false by defualt
    }
	
	public void setRandomOrderEnabled(boolean isRandomOrderEnabled) {
    	preferencesEditor.putBoolean(getResources().getString(R.string.shpref_random_question_order), isRandomOrderEnabled);
    	preferencesEditor.commit();
    }		
	
	public int getProbabilityUserQuestions() {
		// Shares its key with setProbabilityUserQuestions. -1 when unset; 50 is stored on first
		// launch.
		return preferences.getInt(getResources().getString(R.string.shpref_probability_user_questions), -1);
	}
	
	public void setProbabilityUserQuestions(int probability) {
    	preferencesEditor.putInt(getResources().getString(R.string.shpref_probability_user_questions), probability);
    	preferencesEditor.commit();
	}
	
	/**
	 * A pack's selection is stored under its id as a decimal string, for example pack 3 under key
	 * "3", in the same preference store as the named settings.
	 */
	public void deselectPack(int packId) {
		preferencesEditor.putBoolean(String.valueOf(packId), false);
		preferencesEditor.commit();
	}
	
	public void deselectAllPacks() {
		// Clears only the keys "0" to "9"; ids of 10 or more are left unchanged.
		for (int i = 0; i < 10; i++)
			preferencesEditor.putBoolean(String.valueOf(i), false);
		preferencesEditor.commit();
	}		
	
	public void selectPack(int packId) {
		preferencesEditor.putBoolean(String.valueOf(packId), true);
		preferencesEditor.commit();
	}

	public boolean isPackSelected(int packId) {
		return preferences.getBoolean(String.valueOf(packId), false);
	}
	
	/**
	 * Clears startIndex, then moves each selected id above it down by one, up to 9. For example,
	 * with {2,4,5} selected and startIndex 2: 2 is cleared, 3 is skipped, 4 becomes 3 and 5
	 * becomes 4, giving {3,4}. Each step commits on its own.
	 */
	public void shiftPackIndicesDown(int startIndex) {
		deselectPack(startIndex);

		for (int i = startIndex + 1; i < 10; i++) {
			if (isPackSelected(i)) {
				selectPack(i - 1);
				deselectPack(i);
			}
		}
	}

	/**
	 * Shown at startup; it runs one-time preference setup and then hands off to SplashLoadTask.
	 */
	public static class SplashActivity extends SherlockActivity {
	
		TextView statusView;
		/**
		 * Static, so it survives recreation of the activity within the process; setup runs again
		 * only after setSplashShown(false).
		 */
		private static boolean splashShown = false;
	
		public static void setSplashShown(boolean isSplashShown) {
			splashShown = isSplashShown;
		}
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		
			// Before Honeycomb the title bar is hidden; requestWindowFeature has to come before
			// setContentView.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
				requestWindowFeature(Window.FEATURE_NO_TITLE);
		
			setContentView(R.layout.splash);

			statusView = (TextView) findViewById(R.id.splash_status);
			statusView.setVisibility(View.VISIBLE);
		
			if (!splashShown) {
				splashShown = true;
			
				// Uses the application's default shared preferences, so every preference accessor
				// works only after this line has run.
				TruthOrDare.preferences = PreferenceManager.getDefaultSharedPreferences(TruthOrDare.getApp());
		        TruthOrDare.preferencesEditor = TruthOrDare.preferences.edit();			
			
				statusView.setText("Starting up...");
			
				// Both the stored first-launch flag and the static flag are needed, so the
				// defaults below are written only once per install and once per process.
				if (TruthOrDare.getApp().isGameFirstStarted() && !TruthOrDare.isGameFirstStarted) {
					TruthOrDare.isGameFirstStarted = true;
					TruthOrDare.getApp().setGameFirstStarted();
					TruthOrDare.getApp().setScoreEnabled(true);
					TruthOrDare.getApp().setUserQuestionsEnabled(false);
					TruthOrDare.getApp().deselectAllPacks();
					TruthOrDare.getApp().setLastModePlayed(QuestionMode.CLEAN);
					TruthOrDare.getApp().setNumberTimesLaunched(1);
					TruthOrDare.getApp().setPointsNeededToWin(20);
					TruthOrDare.getApp().setProbabilityUserQuestions(50);
					statusView.setText("Installing...");
				} else {					
					// Increments the stored count, for example from 4 to 5.
					TruthOrDare.getApp().setNumberTimesLaunched(TruthOrDare.getApp().getNumberTimesLaunched() + 1);
				}														
			
				// The task receives this activity.
				new SplashLoadTask(this).execute();					
			} else
				if (TruthOrDare.isGameFirstStarted)
					statusView.setText("Installing...");
		}
	}
}
