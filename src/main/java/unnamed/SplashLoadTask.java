/*
 * Loads app data behind the splash screen. doInBackground runs initializeApp on a worker thread,
 * which creates the database helper, posts ProductQueryRunnable to the UI thread, fills the player
 * and pack lists and sets the game state. It then waits for the pack, player and product flags,
 * and onPostExecute opens the setup screen on the UI thread.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.dalrelia.truthordare.GameScreenActivity.GameState;
import com.dalrelia.truthordare.SetUpActivity;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.TruthOrDare.SplashActivity;
import com.dalrelia.truthordare.utils.DBHelper;

import java.util.ArrayList;

public class SplashLoadTask extends AsyncTask<String, Void, String>
{
	final SplashActivity activity;
	
	public SplashLoadTask(SplashActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute()
	{
	}
	
	@Override
	protected void onProgressUpdate(Void... values)
	{
		reportProgress(values);
	}
	
	/**
	 * Empty hook that onProgressUpdate forwards to.
	 */
	protected void reportProgress(Void... values)
	{
	}
	
	@Override
	protected String doInBackground(String... params)
	{
		return initializeApp(params);
	}
	
	protected String initializeApp(String... params)
	{
		TruthOrDare.setDbHelper(new DBHelper(TruthOrDare.getApp()));
		
		// Query products from the billing service on the UI thread
		activity.runOnUiThread(new ProductQueryRunnable(this));
		
		// <--- Set up variables
		TruthOrDare.assignPlayerList(new ArrayList());
		TruthOrDare.assignUserQuestionsList(new ArrayList<>());
		TruthOrDare.assignPackList(new ArrayList<>());
		
		TruthOrDare.getApp().repopulatePlayerListData();
		TruthOrDare.getApp().repopulatePackListData();

		TruthOrDare.refreshDimensions(activity.getWindowManager());
		
		TruthOrDare.assignGameState(GameState.NOT_STARTED);
		// --->
		
		long startLoadingTime = System.currentTimeMillis();
		
		// Ends when all three flags are true or after 5000 ms, whichever comes first: a product
		// query that finishes at 1200 ms ends the wait then, and one that never finishes ends it
		// at 5000 ms.
		while ((!TruthOrDare.isPackListLoaded || !TruthOrDare.isPlayerListLoaded || !TruthOrDare.isProductsQueried)
				&& System.currentTimeMillis() - startLoadingTime < 5000)
		{
			// waiting for isPlayerListLoaded, isPackListLoaded, isProductsQueried to be true, but if it takes more than 5 seconds to do so, give up
		}
		
		SplashActivity.setSplashShown(false);
		
		return null;
	}
	
	protected void navigateToSetUp(String result)
	{
		Intent nextScreen = new Intent(activity, SetUpActivity.class);
		activity.startActivity(nextScreen);
		// Passing 0 for both animations switches screens with no transition, and finish removes
		// the splash from the back stack.
		activity.overridePendingTransition(0, 0);
		activity.finish();
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		navigateToSetUp(result);
	}
}
