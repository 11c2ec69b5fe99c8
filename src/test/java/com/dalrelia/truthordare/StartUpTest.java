/*
 * Checks the launch path through TruthOrDare.SplashActivity. Host.installPlayStore registers a
 * billing service before Host.launch starts the launcher activity, and Host.follow runs the
 * splash's load and opens whatever it starts next. The tests cover the defaults written on the
 * first launch and the launch counter, the database's creation and upgrade, and the load flags and
 * product query that set-up relies on. They also check that set-up started without its database
 * helper sends the user back to the splash.
 */
package com.dalrelia.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.android.vending.billing.BillingServiceStandIn;
import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.objects.Player;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.DBHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash's first-launch defaults, its load, and the way back to it. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * The status line differs between the first install and later starts, which is how the tests
     * tell the two apart.
     */
    private static String status(Activity splash) {
        return ((TextView) splash.findViewById(R.id.splash_status)).getText().toString();
    }

    @Test
    public void firstLaunchStoresDefaultsAndLaterLaunchesCount() throws Exception {
        // Installed before launching so the load's product query has a billing service to reach.
        Host.installPlayStore(new BillingServiceStandIn(RuntimeEnvironment.getApplication()));
        Activity splash = Host.launch();
        assertTrue(splash instanceof TruthOrDare.SplashActivity);
        assertEquals("Installing...", status(splash));
        TruthOrDare app = TruthOrDare.getApp();
        // Defaults written on the first launch: score on, user questions off, random order off,
        // CLEAN as the last mode, 20 points to win and 50% probability.
        assertFalse(app.isGameFirstStarted());
        assertTrue(app.isScoreEnabled());
        assertFalse(app.isUserQuestionsEnabled());
        assertFalse(app.isRandomOrderEnabled());
        // All ten pack slots start unselected.
        for (int pack = 0; pack < 10; pack++)
            assertFalse(app.isPackSelected(pack));
        assertEquals(QuestionMode.CLEAN, app.getLastModePlayed());
        assertEquals(1, app.getNumberTimesLaunched());
        assertEquals(20, app.getPointsNeededToWin());
        assertEquals(50, app.getProbabilityUserQuestions());
        // Runs the first load to its end before the second launch.
        Host.follow(splash);

        Activity again = Host.launch();
        assertEquals("Starting up...", status(again));
        // The second launch only raises the counter; the stored defaults, such as score on, are
        // not written again.
        assertEquals(2, app.getNumberTimesLaunched());
        assertTrue(app.isScoreEnabled());
    }

    @Test
    public void splashLoadsDatabaseListsAndProductsThenOpensSetUp() throws Exception {
        Host.installPlayStore(new BillingServiceStandIn(RuntimeEnvironment.getApplication()));
        Activity splash = Host.launch();
        Activity next = Host.follow(splash);
        assertTrue(next instanceof SetUpActivity);
        assertTrue(splash.isFinishing());

        // Opening the file directly, read-only, checks the schema version that the helper left on
        // disk.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                splash.getDatabasePath("questionDB").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(3, db.getVersion());
        db.close();
        TruthOrDare app = TruthOrDare.getApp();
        assertNotNull(app.getDBHelper());
        // All three static load flags are set before set-up opens.
        assertTrue(TruthOrDare.isPlayerListLoaded && TruthOrDare.isPackListLoaded && TruthOrDare.isProductsQueried);
        assertEquals(0, app.getPlayerListData().size());
        assertEquals(0, app.getPackListData().size());
        // CLEAN and NAUGHTY count as unlocked without a purchase; DARE_DEVIL needs one.
        assertTrue(BillingHelper.isModeUnlocked(QuestionMode.CLEAN));
        assertTrue(BillingHelper.isModeUnlocked(QuestionMode.NAUGHTY));
        assertFalse(BillingHelper.isModeUnlocked(QuestionMode.DARE_DEVIL));

        ViewPager pager = (ViewPager) next.findViewById(R.id.pager);
        // Set-up's pager has three pages: players, mode and play.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(next.getString(R.string.player_screen_title), pager.getAdapter().getPageTitle(0));
        assertEquals(next.getString(R.string.mode_screen_title), pager.getAdapter().getPageTitle(1));
        assertEquals(next.getString(R.string.play_screen_title), pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void anUpgradeKeepsPlayersAndUserQuestionsAndCopiesTheAssetOnlyOnce() throws Exception {
        String path = Host.launchToSetUp().getDatabasePath("questionDB").getPath();
        DBHelper helper = TruthOrDare.getApp().getDBHelper();
        helper.replacePlayers(new ArrayList<>(Arrays.asList(new Player("Ann", Player.Gender.FEMALE, 0))));
        helper.setNewUserQuestion("Party", new Question("Sing", QuestionMode.CLEAN, Question.QuestionType.DARE, 2, 0, 0, 2));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // Lowering the stored version makes the next launch run the upgrade from version 2.
        db.setVersion(2);
        db.close();

        Host.launchToSetUp();
        TruthOrDare app = TruthOrDare.getApp();
        // The upgrade kept the stored player, the pack and its question.
        assertEquals("Ann", app.getPlayerListData().get(0).getPlayerName());
        assertEquals("Party", app.getPackListData().get(0).getPackName());
        assertEquals("Sing", app.getDBHelper().getAllUserQuestions("Party").get(0).getQuestionText());

        // A later start in the same process finds the file current and copies nothing over it.
        app.getDBHelper().setQuestionAsked(QuestionMode.CLEAN, 1);
        Host.launchToSetUp();
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        // ASKED still holds the 1 written before the relaunch, so the asset was not copied over
        // the file.
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT ASKED FROM CleanQuestions WHERE _id = 1", null));
        db.close();
    }

    @Test
    public void setUpWithoutItsStateGoesBackToTheSplash() throws Exception {
        Host.launchToSetUp();
        // Clearing the helper makes set-up find the app without its loaded state, as after the
        // process is restarted.
        TruthOrDare.setDbHelper(null);
        Activity setUp = Robolectric.buildActivity(SetUpActivity.class).create().get();
        // create() alone is enough for set-up to start the splash and finish itself.
        Intent restart = shadowOf(setUp).getNextStartedActivity();
        assertEquals(TruthOrDare.SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(setUp.isFinishing());
    }
}
