package com.dalrelia.truthordare;

import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.dalrelia.truthordare.objects.QuestionMode;

import unnamed.SplashLoadTask;

/**
 * Launch screen that sets up preferences and starts the initial load.
 */
public class TruthOrDare$SplashActivity extends SherlockActivity {
	
	TextView statusView;
	/**
	 * Static, so it survives the activity being recreated in the same process. A second onCreate
	 * then skips setup and does not start another load task.
	 */
	private static boolean splashShown = false;
	
	public static void setSplashShown(boolean isSplashShown) {
		splashShown = isSplashShown;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before setContentView.
		if (Build.VERSION.SDK_INT < 11)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.splash);

		statusView = (TextView) findViewById(R.id.splash_status);
		statusView.setVisibility(View.VISIBLE);
		
		if (!splashShown) {
			splashShown = true;
			
			// Must come before any TruthOrDare preference call below.
			TruthOrDare.preferences = PreferenceManager.getDefaultSharedPreferences(TruthOrDare.getApp());
	        TruthOrDare.preferencesEditor = TruthOrDare.preferences.edit();			
			
			statusView.setText("Starting up...");
			
			// The static flag stops first-launch defaults from being applied twice in one process.
			if (TruthOrDare.getApp().isGameFirstStarted() && !TruthOrDare.isGameFirstStarted) {
				TruthOrDare.isGameFirstStarted = true;
				TruthOrDare.getApp().setGameFirstStarted();
				TruthOrDare.getApp().setScoreEnabled(true);
				TruthOrDare.getApp().setUserQuestionsEnabled(false);
				TruthOrDare.getApp().deselectAllPacks();
				TruthOrDare.getApp().setLastModePlayed(QuestionMode.CLEAN);
				TruthOrDare.getApp().setNumberTimesLaunched(1);
				TruthOrDare.getApp().setPointsNeededToWin(20);
				TruthOrDare.getApp().setProbabilityQuestionsChosen(50);
				statusView.setText("Installing...");
			} else {					
				// On first launch the count starts at 1; every later launch adds 1.
				TruthOrDare.getApp().setNumberTimesLaunched(TruthOrDare.getApp().getNumberTimesLaunched() + 1);
			}														
			
			new SplashLoadTask(this, null).execute(new String[0]);					
		} else
			if (TruthOrDare.isGameFirstStarted)
				statusView.setText("Installing...");
	}
}
