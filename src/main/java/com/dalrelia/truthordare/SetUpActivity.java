/*
 * Hosts the three-page setup pager (players, mode, play) and decides on each create whether to
 * offer restoring a saved game or to reset the game state. The pager, indicator, dialogs and page
 * fragments sit in static fields, which the adapter and other classes reach through static
 * accessors. lastViewPage carries the current page across a trip to the packs screen and back. The
 * billing helper is disposed before switching to another activity and on destroy, and
 * onActivityResult forwards results to it while it exists.
 */
package com.dalrelia.truthordare;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.dialogs.RatingDialog;
import com.dalrelia.truthordare.dialogs.RatingDialog.RatingDialogListener;
import com.dalrelia.truthordare.dialogs.RestoreGameDialog;
import com.dalrelia.truthordare.dialogs.RestoreGameDialog.RestoreGameListener;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.ModeSelectManager.ModeSelectListener;
import com.dalrelia.truthordare.utils.UserPacksUtils;
import com.viewpagerindicator.TitlePageIndicator;

import unnamed.SetUpPageChangeListener;

/**
 * The Set Up Activities controls the screens used to configure the game for
 * play.
 */
public class SetUpActivity extends SherlockFragmentActivity implements RatingDialogListener, RestoreGameListener, ModeSelectListener
{
    /**
     * Shared singleton holding the preferences, database helper, player data and launch counter
     * used below.
     */
    private final TruthOrDare truthOrDare = TruthOrDare.getInstance();

    /**
     * These statics are replaced on each onCreate, so they refer to the latest instance's views
     * and dialogs.
     */
    private static ViewPager viewPager;
    private static TitlePageIndicator pageIndicator;

    private static SherlockDialogFragment restoreGameDialog;
    private static SherlockDialogFragment ratingDialog;

    private static FragmentPagerAdapter sectionsPagerAdapter;

    /**
     * Package-private so the nested adapter can return these instances directly.
     */
    static Fragment playerSelectFragment;
    static Fragment modeSelectFragment;
    private static Fragment playFragment;

    /**
     * A value of -1 indicates no page is saved. A different value indicates
     * that the viewpager needs to be set back to that page. It is saved when
     * leaving for the packs screen.
     */
    public static int lastViewPage = -1;

    public static Fragment getPlayFragment()
    {
        return playFragment;
    }

    @Override
    protected void onCreate(Bundle p_savedInstanceState)
    {
        super.onCreate(p_savedInstanceState);

        //If the global variables have been killed in the background, restart the app.
        if((truthOrDare.getDBHelper() == null) || (truthOrDare.getPreferences() == null))
        {
            Log.d("Derp", "Application restarting because variables have been killed in the background!");
            // Relaunches through the splash screen with no transition and finishes; none of the
            // setup below runs in this case.
            Intent restart = new Intent(getApplicationContext(), TruthOrDare.SplashActivity.class);
            startActivity(restart);
            overridePendingTransition(0, 0);   
            finish();
        }
        else
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            {
                // Must precede setContentView at the lines below, or the window feature request
                // throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }

            // Not attached to a view here; the tile mode is set on the bitmap state shared by
            // drawables from this resource.
            BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.background_pattern);
            bg.setTileModeXY(TileMode.REPEAT , TileMode.REPEAT);

            setContentView(R.layout.activity_set_up);

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false); 
            getSupportActionBar().setTitle(getResources().getString(R.string.set_up_screen_title));

            //Tile the alternative backgrounds on pre-ICS devices
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                BitmapDrawable bg_alt_1 = (BitmapDrawable) getResources().getDrawable(R.drawable.quick_pick_bar);
                bg_alt_1.setTileModeXY(TileMode.REPEAT , TileMode.REPEAT);
                
                BitmapDrawable bg_alt_2 = (BitmapDrawable) getResources().getDrawable(R.drawable.page_indicator_background);
                bg_alt_2.setTileModeXY(TileMode.REPEAT , TileMode.REPEAT);
            }
            
            restoreGameDialog = new RestoreGameDialog();
            ratingDialog = new RatingDialog();

            // The restore flag is cleared and committed before the dialog is shown, so the restore
            // offer appears once even if the user leaves without answering.
            if(truthOrDare.getPreferences().getBoolean(getResources().getString(R.string.restore_pref), false))
            {
                truthOrDare.getPreferencesEditor().putBoolean(getResources().getString(R.string.restore_pref), false).commit();

                restoreGameDialog.show(getSupportFragmentManager(), null);

                // The mode is read with a default of -1 when the key is missing; the resulting
                // mode comes from QuestionMode.getMode.
                truthOrDare.setCurrentMode(QuestionMode.getMode(truthOrDare.getPreferences().getInt(getResources().getString(R.string.current_mode_key), -1)));
            }
            else
            {
                resetGameState();
            }

            // Fires only when the count is exactly 4; resetting to 1 right away prevents a repeat
            // on the next create, and a positive answer sets 5, which this check never matches.
            if(truthOrDare.getNumberTimesLaunched() == 4)
            {
                ratingDialog.show(getSupportFragmentManager(), null);
                truthOrDare.setNumberTimesLaunched(1);
            }

            // Keeps the soft keyboard hidden when the screen opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            // getItem reads the static fragment fields when the pager asks for a page, not when
            // the adapter is built.
            sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());

            viewPager = (ViewPager) findViewById(R.id.pager);
            viewPager.setAdapter(sectionsPagerAdapter);

            pageIndicator = (TitlePageIndicator) findViewById(R.id.indicator);

            pageIndicator.setViewPager(viewPager);
            // setViewPager makes the indicator the pager's own page listener, so this screen's
            // listener is attached through the indicator.
            pageIndicator.setOnPageChangeListener(getNewPageChangeListener());
            // With three pages, a limit of 2 keeps every page alive whichever one is shown.
            viewPager.setOffscreenPageLimit(2);

            playerSelectFragment = new PlayerSelectFragment();
            modeSelectFragment = new ModeSelectFragment();
            playFragment = new PlayFragment();
            
            // Returns to the page saved before the packs screen and clears the saved value, so
            // later creates start on page 0.
            if(SetUpActivity.lastViewPage != -1)
            {
                viewPager.setCurrentItem(SetUpActivity.lastViewPage);
                SetUpActivity.lastViewPage = -1;
            }
        }  
    }

    /**
     * Starts a fresh game: state NOT_STARTED, scores zeroed and persisted, every user question
     * marked as not asked, and the user pack preferences and members reset.
     */
    private void resetGameState()
    {
        truthOrDare.setGameState(GameScreenActivity.GameState.NOT_STARTED);
        truthOrDare.resetPlayerScores();
        truthOrDare.persistPlayerListData();
        truthOrDare.getDBHelper().setAllUserQuestionsNotAsked();

        UserPacksUtils.setAllPrefs(false);
        UserPacksUtils.resetMemberVariables();
    }

    /**
     * Reloads the saved mode and the user pack data, then hands off to the game screen; billing is
     * disposed before leaving because this activity finishes.
     */
    @Override
    public void onRestoreDialogPositiveClick(SherlockDialogFragment p_dialog)
    {
        truthOrDare.setCurrentMode(QuestionMode.getMode(truthOrDare.getPreferences().getInt(getResources().getString(R.string.current_mode_key), -1)));

        UserPacksUtils.populate();
        UserPacksUtils.setAllPrefs(false);

        Intent startGame = new Intent(getApplicationContext(), GameScreenActivity.class);
        BillingHelper.dispose();
        startActivity(startGame);
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);    
        finish();
    }

    /**
     * Clears scores and the restore flag, then falls through to resetGameState, so declining
     * leaves the same state as a normal start.
     */
    @Override
    public void onRestoreDialogNegativeClick(SherlockDialogFragment p_dialog)
    {
        truthOrDare.resetPlayerScores();
        truthOrDare.persistPlayerListData();

        truthOrDare.getPreferencesEditor().putBoolean(getResources().getString(R.string.restore_pref), false);
        truthOrDare.getPreferencesEditor().commit();

        truthOrDare.getDBHelper().setAllUserQuestionsNotAsked();

        resetGameState();

        p_dialog.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // No action; the home arrow is disabled in onCreate.
        if(item.getItemId() == android.R.id.home)
        {
            
        }
        
        else if (item.getItemId() == R.id.menu_packs)
        {
            // Saved so the next onCreate reopens this page after the packs screen.
            SetUpActivity.lastViewPage = viewPager.getCurrentItem();
            
            Intent packsScreen = new Intent(getApplicationContext(), PacksScreenActivity.class);
            BillingHelper.dispose();
            startActivity(packsScreen);
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);    
            finish();
        }

        // Returns true for every item, so none reaches the superclass.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.choose_pack_setup_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed()
    {
        // Back steps one page left; on page 0 it sends the home intent instead of finishing, so
        // this activity stays in its task.
        if(viewPager.getCurrentItem() > 0)
        {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        else if(viewPager.getCurrentItem() == 0)
        {
            Intent startMain = new Intent();
            startMain.setAction(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
        }
    }

    /**
     * A static method to retrieve the viewPager used throughout multiple
     * Fragments
     * 
     * @return The primary ViewPager
     */
    public static ViewPager getViewPager()
    {
        return viewPager;
    }
    
    /**
     * Accessor method to return a new PageChangeListener
     * @return - A page change listener for this activity
     */
    public OnPageChangeListener getNewPageChangeListener()
    {
        return new SetUpPageChangeListener(this);
    }
    
    @Override
    protected void onStop()
    {
        // Adds nothing to the default stop handling.
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the billing helper however the activity ends.
        BillingHelper.dispose();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        
        // Reloads the player list when the user comes back to this screen from elsewhere.
        truthOrDare.repopulatePlayerListData();

        Log.d("Derp", this.getLocalClassName() + "Heap size: " + Debug.getNativeHeapAllocatedSize());
    }

    @Override
    public void onModeButtonClicked()
    {
        // Page 2 is the play page in the adapter below.
        viewPager.setCurrentItem(2);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d("Derp", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        
        // Without a billing helper the result is dropped here and the superclass never sees it.
        if(BillingHelper.iabHelper == null)
        {
            return;
        }
        else
        {
            // Pass on the activity result to the helper for handling
            if (!BillingHelper.iabHelper.handleActivityResult(requestCode, resultCode, data))
            {   
                // not handled, so handle it ourselves
                super.onActivityResult(requestCode, resultCode, data);
            }
            else
            {
                Log.d("Derp", "onActivityResult handled by IABUtil.");
            }
        }
    }

    @Override
    public void onRatingDialogPositiveClick(SherlockDialogFragment p_dialog)
    {
        // Setting the count to 5 means the exact-4 check in onCreate never shows the prompt again.
        p_dialog.dismiss();
        truthOrDare.setNumberTimesLaunched(5);

        try
        {
            // getLaunchIntentForPackage returns null when the store app is not installed; the next
            // line then throws NullPointerException, which the catch turns into a toast.
            Intent addReview = getPackageManager().getLaunchIntentForPackage("com.android.vending");
            addReview.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            addReview.setData(Uri.parse("market://details?id=" + getResources().getString(R.string.app_package_name)));
            startActivity(addReview);
        }
        catch (Exception e)
        {
            Toast.makeText(this, "Error opening Play Store", Toast.LENGTH_SHORT).show();
        }    
    }

    @Override
    public void onRatingDialogNegativeClick(SherlockDialogFragment p_dialog)
    {
        p_dialog.dismiss();
        // Resetting to 1 lets the count climb back to 4, where onCreate shows the prompt again.
        truthOrDare.setNumberTimesLaunched(1);
    }

    /**
     * A FragmentPagerAdapter that handles the fragments listed on the Set Up Activity.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter
    {
        /**
         * Kept only to look up title strings through the activity's resources.
         */
        final SetUpActivity activity;
        
        public SectionsPagerAdapter(SetUpActivity p_activity, FragmentManager p_fm)
        {
            super(p_fm);
            activity = p_activity;
        }

        @Override
        public CharSequence getPageTitle(int p_position)
        {
            // Positions 0 to 2 map to the player, mode and play titles; any other position gets
            // null.
            switch (p_position)
            {
                case 0: return activity.getResources().getString(R.string.player_screen_title);
                case 1: return activity.getResources().getString(R.string.mode_screen_title);
                case 2: return activity.getResources().getString(R.string.play_screen_title);
            }
            return null;
        }

        @Override
        public Fragment getItem(int p_position)
        {
            // Returns the same static instances each time; FragmentPagerAdapter calls this only
            // when the fragment manager does not already hold a fragment for that position.
            switch (p_position)
            {
                case 0:  return SetUpActivity.playerSelectFragment;
                case 1:  return SetUpActivity.modeSelectFragment;
                case 2:  return SetUpActivity.getPlayFragment();
            }
            return null;
        }

        @Override
        public int getCount()
        {
            // Must stay equal to the number of cases above, and to the highest index used with
            // setCurrentItem plus one.
            return 3;
        }
    }
}
