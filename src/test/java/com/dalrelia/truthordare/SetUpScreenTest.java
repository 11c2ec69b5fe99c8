/*
 * Drives the set-up screen under Robolectric and checks both what the views show and what the app
 * object and its database helper hold. Each test calls open(), which clears the app's static mode,
 * saved page and animation flag and relaunches through Host to SetUpActivity. It then works the
 * screen through helpers that click, tap, slide or change page, idling the main looper after each
 * so posted work and page animations finish. Calling open() again mid-test starts a new set-up
 * while stored preferences and database rows survive, which is how tests check what is restored.
 * Tests that reach the game or packs screen follow the started intent with Host.follow.
 */
package com.dalrelia.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.objects.Player;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.ExpandablePanel;
import com.dalrelia.truthordare.utils.ModeSelectManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The set-up screen's pages, start game, restore and rating dialogs, reached from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class SetUpScreenTest {

    /**
     * Replaced by each open(). Every view helper searches this activity, so after a reopen they
     * see the new screen rather than the old one.
     */
    private SetUpActivity setUp;

    /** Starts the program as a new process (no mode chosen, no page saved, no switch running) and follows it to set-up. */
    private TruthOrDare open() throws Exception {
        // These statics outlive an activity within one JVM, so without clearing them a relaunch
        // would inherit the previous test's mode, page and animation flag.
        TruthOrDare.getApp().setCurrentMode(null);
        SetUpActivity.lastViewPage = -1;
        ModeSelectManager.setAnimationRunning(false);
        setUp = Host.launchToSetUp();
        // Runs the work that set-up posts while starting, so that views and dialogs are in place
        // before the first assertion.
        idle(50);
        return TruthOrDare.getApp();
    }

    /** Stores a question in each named pack, then starts the program again so the packs load. */
    private TruthOrDare openWithPacks(String... packs) throws Exception {
        // The first launch sets up the app and the database helper that the writes below go
        // through.
        TruthOrDare app = open();
        for (String pack : packs)
            app.getDBHelper().setNewUserQuestion(pack, new Question("Sing", QuestionMode.CLEAN, Question.QuestionType.DARE, 1, 0, 0, 2));
        return open();
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due, including
     * animation frames and delayed posts.
     */
    private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
    /**
     * The unchecked cast lets a caller assign the result to any View subtype; a wrong type fails
     * with ClassCastException at the assignment.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) { return (T) setUp.findViewById(id); }
    private static String text(View v) { return ((TextView) v).getText().toString(); }
    /**
     * Reads which resource the ImageView's drawable was created from, so tests can compare icons
     * by their R.drawable id.
     */
    private static int image(View v) { return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId(); }
    private boolean checked(int id) { return ((CheckBox) view(id)).isChecked(); }
    private boolean opened(int id) { return ((ExpandablePanel) view(id)).isOpen(); }
    private int page() { return ((ViewPager) view(R.id.pager)).getCurrentItem(); }

    /**
     * The 500 ms idle lets the pager's scroll and its page-change listeners finish before the
     * caller reads the new page.
     */
    private void page(int page) {
        ((ViewPager) view(R.id.pager)).setCurrentItem(page);
        idle(500);
    }

    /**
     * Also waits 500 ms, because some clicks change page or open panels with an animation.
     */
    private void click(int id) {
        view(id).performClick();
        idle(500);
    }

    /**
     * Does not idle, so the player list may not be redrawn yet; callers idle before reading rows.
     */
    private void addPlayer(String name) {
        ((EditText) view(R.id.new_player_edittext)).setText(name);
        view(R.id.new_player_add_button).performClick();
    }

    /**
     * Down time and event time are the same, the y coordinate is the view's vertical middle, and
     * the meta state is 0.
     */
    private static void touch(View v, int action, float x) {
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, v.getHeight() / 2f, 0));
    }

    /**
     * Goes through dispatchTouchEvent instead of performClick, so touch listeners on the row see a
     * real down and up pair.
     */
    private static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f);
        touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f);
        idle(50);
    }

    /** Lets go of the bar's thumb at the given step, as a finger would. */
    private static void slide(SeekBar bar, int progress) {
        // Maps the step to a point inside the padded track; for example, with no padding, width
        // 300 and max 10, step 8 gives x = 300 * 8 / 10 = 240. The float divisor keeps the
        // fraction.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_UP, x);
    }

    /**
     * Keeps the list's order, so assertions also check the order in which players are stored.
     */
    private static List<String> names(List<Player> players) {
        return players.stream().map(Player::getPlayerName).collect(Collectors.toList());
    }

    @Test
    public void playersAreAddedTrimmedByButtonOrDoneAndBadNamesRefused() throws Exception {
        TruthOrDare app = open();
        EditText name = view(R.id.new_player_edittext);
        // Leading and trailing spaces are dropped and the run of inner spaces collapses, so this
        // is stored as "Ann Lee".
        addPlayer("  Ann   Lee ");
        name.setText("Bob");
        // The keyboard's Done action adds the player just as the button does, and the field is
        // cleared afterwards.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("", text(name));
        // The player added last comes first in the stored list.
        assertEquals(Arrays.asList("Bob", "Ann Lee"), names(app.getDBHelper().getAllPlayers()));
        idle(50);
        ListView list = view(R.id.examplePacksListView);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, view(R.id.no_packs_text).getVisibility());
        // The list's top row shows the newest player.
        assertEquals("Bob", text(list.getChildAt(0).findViewById(R.id.txtViewBoyOrGirlPlayerName)));

        // Each refused name is paired with the toast expected for it. " A " is trimmed to a single
        // letter and counts as too short; "Bob" already exists.
        String[][] refused = {{"Abcdefghijklmnopq", "Name is too long"}, {"Ann L!", "Name contains illegal character(s)"},
                {"", "Name must be longer"}, {" A ", "Name must be longer"}, {"Bob", "Name already exists"}};
        for (String[] r : refused) {
            addPlayer(r[0]);
            assertEquals(r[0], r[1], ShadowToast.getTextOfLatestToast());
        }
        // Every refused name left the count at two.
        assertEquals(2, app.getPlayerCount());
        // Eighteen more players bring the total to 20, so the next add is over the limit.
        for (int i = 0; i < 18; i++)
            addPlayer("P" + i);
        addPlayer("Zed");
        assertEquals("You surely don't need any more players!", ShadowToast.getTextOfLatestToast());
        assertEquals(20, app.getDBHelper().getAllPlayers().size());
    }

    @Test
    public void playerRowSwitchesGenderAndRemovesItsPlayer() throws Exception {
        TruthOrDare app = open();
        addPlayer("Ann");
        addPlayer("Bob");
        idle(50);
        ListView list = view(R.id.examplePacksListView);
        View bob = list.getChildAt(0);
        // The row's edit button is the girl icon and its delete button is the boy icon, as the
        // variable names show.
        View girl = bob.findViewById(R.id.ibtnBoyOrGirlEditPlayer);
        View boy = bob.findViewById(R.id.ibtnBoyOrGirlDeletePlayer);
        // A new player starts female.
        assertEquals(Player.Gender.FEMALE, app.getPlayerListData().get(0).getGender());
        tap(boy);
        assertEquals(Player.Gender.MALE, app.getPlayerListData().get(0).getGender());
        assertEquals(Player.Gender.MALE, app.getDBHelper().getAllPlayers().get(0).getGender());
        // The chosen gender's icon is drawn in its dark or pink form and the other is grayed out.
        assertEquals(Arrays.asList(R.drawable.girl_gray, R.drawable.boy_dark), Arrays.asList(image(girl), image(boy)));
        tap(girl);
        assertEquals(Player.Gender.FEMALE, app.getPlayerListData().get(0).getGender());
        assertEquals(Arrays.asList(R.drawable.girl_pink, R.drawable.boy_gray), Arrays.asList(image(girl), image(boy)));

        // The row's move-up button removes that row's player, leaving only Ann.
        bob.findViewById(R.id.ibtnBoyOrGirlMoveUp).performClick();
        assertEquals(Arrays.asList("Ann"), names(app.getDBHelper().getAllPlayers()));
        // Lets the list redraw so that row 0 is now Ann's.
        idle(50);
        list.getChildAt(0).findViewById(R.id.ibtnBoyOrGirlMoveUp).performClick();
        assertEquals(0, app.getDBHelper().getAllPlayers().size());
        // An empty list is hidden and the no_packs_text message is shown in its place.
        assertEquals(View.VISIBLE, view(R.id.no_packs_text).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void modeArrowsStepBothWaysWithWrapAndKeepOnlyUnlockedModes() throws Exception {
        TruthOrDare app = open();
        page(1);
        QuestionMode c = QuestionMode.CLEAN, n = QuestionMode.NAUGHTY, d = QuestionMode.DARE_DEVIL;
        // Three steps right, then two left: the mode shown, and the one kept as current and last played.
        QuestionMode[][] steps = {{n, n}, {d, n}, {c, c}, {d, c}, {n, n}};
        // Starting from CLEAN: right gives NAUGHTY, right shows DARE_DEVIL while NAUGHTY stays
        // current, right wraps to CLEAN, left wraps to DARE_DEVIL while CLEAN stays, and left
        // gives NAUGHTY.
        for (int i = 0; i < steps.length; i++) {
            click(i < 3 ? R.id.relLayoutGameSettingsRightArrow : R.id.relLayoutGameSettingsLeftArrow);
            assertEquals(steps[i][0].getDescription().toString(), text(view(R.id.txtViewGameSettingsExplanation)));
            // The lock overlay appears only for DARE_DEVIL, which a fresh install has not bought.
            assertEquals(steps[i][0] == d ? View.VISIBLE : View.GONE, view(R.id.relLayoutGameSettingsLockedBG).getVisibility());
            assertEquals(steps[i][1], app.getCurrentMode());
            assertEquals(steps[i][1], app.getLastModePlayed());
        }
        // Tapping the mode icon moves on to the play page.
        click(R.id.relLayoutGameSettingsModeIcon);
        assertEquals(2, page());
    }

    @Test
    public void unlockAsksBillingAndACancelledOrForgedPurchaseKeepsDareDevilLocked() throws Exception {
        TruthOrDare app = open();
        page(1);
        // Left from CLEAN wraps round to the locked DARE_DEVIL, which shows the unlock button.
        click(R.id.relLayoutGameSettingsLeftArrow);
        // Unlocking starts a purchase through an IntentSender, which the shadow records together
        // with its request code.
        click(R.id.ibtnGameSettingsUnlockNow);
        IntentSenderRequest buy = shadowOf(setUp).getLastIntentSenderRequest();
        // The result below is delivered under this code, so the activity routes it to the purchase
        // handling.
        assertEquals(10001, buy.requestCode);

        // The user backs out of the Play Store.
        shadowOf(setUp).callOnActivityResult(buy.requestCode, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        // A cancelled purchase leaves the mode locked.
        assertFalse(BillingHelper.isModeUnlocked(QuestionMode.DARE_DEVIL));

        // A paid answer whose signature the app's key does not verify.
        click(R.id.ibtnGameSettingsUnlockNow);
        buy = shadowOf(setUp).getLastIntentSenderRequest();
        // Response code 0 and purchase data for the mode, but a signature that does not verify.
        shadowOf(setUp).callOnActivityResult(buy.requestCode, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"mode_dare_devil\",\"purchaseToken\":\"t\"}")
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl"));
        assertFalse(BillingHelper.isModeUnlocked(QuestionMode.DARE_DEVIL));
        assertEquals(View.VISIBLE, view(R.id.relLayoutGameSettingsLockedBG).getVisibility());
        // The locked mode on display is never recorded as the last mode played, so CLEAN remains.
        assertEquals(QuestionMode.CLEAN, app.getLastModePlayed());
    }

    @Test
    public void scoreAndRandomOrderRowsSwitchOpenTheirPanelsAndStartAsStored() throws Exception {
        TruthOrDare app = open();
        page(2);
        // On a fresh install score counting is on with its panel open, and random order is off
        // with its panel closed.
        assertTrue(checked(R.id.score_switch_checkbox) && opened(R.id.score_switch_panel));
        assertFalse(checked(R.id.is_random_checkbox) || opened(R.id.options_panel));
        assertEquals("Points needed to win: 20", text(view(R.id.score_switch_text)));

        // Step 8 on the score bar reads 50 points, and the value is written to the app as well.
        slide((SeekBar) view(R.id.score_switch_seekbar), 8);
        assertEquals("Points needed to win: 50", text(view(R.id.score_switch_text)));
        assertEquals(50, app.getPointsNeededToWin());
        // Each row toggles its checkbox, the app setting and the matching panel together.
        click(R.id.second_layout);
        assertFalse(checked(R.id.score_switch_checkbox) || app.isScoreEnabled() || opened(R.id.score_switch_panel));
        click(R.id.third_layout);
        assertTrue(checked(R.id.is_random_checkbox) && app.isRandomOrderEnabled() && opened(R.id.options_panel));
        // With no user questions stored, the row only shows a toast and stays off.
        click(R.id.first_layout);
        assertEquals("You haven't created any questions", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(R.id.show_user_made_checkbox) || app.isUserQuestionsEnabled());

        // Relaunching shows that both switches, the bar's step and its label come back from
        // storage.
        open();
        page(2);
        assertFalse(checked(R.id.score_switch_checkbox) || opened(R.id.score_switch_panel));
        assertTrue(checked(R.id.is_random_checkbox) && opened(R.id.options_panel));
        assertEquals(8, ((SeekBar) view(R.id.score_switch_seekbar)).getProgress());
        assertEquals("Points needed to win: 50", text(view(R.id.score_switch_text)));
    }

    @Test
    public void userQuestionsRowOpensOneRowPerPackStoredByPositionAndTheProbabilityBar() throws Exception {
        // Two packs are stored, so the user-questions row can be switched on.
        TruthOrDare app = openWithPacks("Party", "Work");
        page(2);
        click(R.id.first_layout);
        assertTrue(checked(R.id.show_user_made_checkbox) && app.isUserQuestionsEnabled() && opened(R.id.probability_panel));
        ListView packs = view(R.id.battle_pack_list_view);
        // One row per stored pack, in the order the packs were stored.
        assertEquals(2, packs.getChildCount());
        assertEquals("Work", text(packs.getChildAt(1).findViewById(R.id.txtViewRowPackName)));
        tap(packs.getChildAt(1).findViewById(R.id.relLayoutRow));
        // Packs are selected by their position in the list, so tapping row 1 selects pack 1 only.
        assertTrue(app.isPackSelected(1));
        assertFalse(app.isPackSelected(0));
        // Step 7 on the probability bar reads 80%, and the app stores 80.
        slide((SeekBar) view(R.id.truth_or_dare_seekbar), 7);
        assertEquals("Question probability: 80%", text(view(R.id.truth_or_dare_text)));
        assertEquals(80, app.getProbabilityUserQuestions());

        open();
        page(2);
        packs = view(R.id.battle_pack_list_view);
        assertTrue(checked(R.id.show_user_made_checkbox) && opened(R.id.probability_panel));
        // After a relaunch the pack checkboxes and the bar's step come back as they were left.
        assertTrue(((CheckBox) packs.getChildAt(1).findViewById(R.id.chbRowPackSelectCheckbox)).isChecked());
        assertFalse(((CheckBox) packs.getChildAt(0).findViewById(R.id.chbRowPackSelectCheckbox)).isChecked());
        assertEquals(7, ((SeekBar) view(R.id.truth_or_dare_seekbar)).getProgress());
    }

    @Test
    public void startRefusesInOrderThenStartsTheGameInTheChosenMode() throws Exception {
        TruthOrDare app = openWithPacks("Party");
        addPlayer("Ann");
        page(1);
        // Left from CLEAN shows DARE_DEVIL, so the start below meets a locked mode.
        click(R.id.relLayoutGameSettingsLeftArrow);
        page(2);
        click(R.id.first_layout);
        // Start checks in order: fewer than two players sends the user back to the players page.
        click(R.id.next_button);
        assertEquals("Minimum two players required", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page());
        addPlayer("Bob");
        page(2);
        // With two players, the locked mode shown sends the user back to the mode page.
        click(R.id.next_button);
        assertEquals("Mode locked", ShadowToast.getTextOfLatestToast());
        assertEquals(1, page());
        // A second left arrow moves from DARE_DEVIL to NAUGHTY.
        click(R.id.relLayoutGameSettingsLeftArrow);
        page(2);
        click(R.id.next_button);
        // User questions are on but no pack is selected, so start refuses and switches the option
        // off.
        assertEquals("No custom question packs selected", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(R.id.show_user_made_checkbox) || app.isUserQuestionsEnabled());
        // None of the refusals started an activity.
        assertNull(shadowOf(setUp).peekNextStartedActivity());

        // With user questions now off, the same press starts the game and finishes set-up.
        click(R.id.next_button);
        assertTrue(Host.follow(setUp) instanceof GameScreenActivity);
        assertEquals(QuestionMode.NAUGHTY, app.getCurrentMode());
        assertTrue(setUp.isFinishing());
    }

    /** Starts the game, scores a point for the first player and leaves the game with Home. */
    private void leaveGameInProgress(TruthOrDare app) throws Exception {
        page(2);
        click(R.id.next_button);
        // setup() runs create, start and resume on the game screen built from the intent that
        // set-up started.
        ActivityController<GameScreenActivity> game = Robolectric.buildActivity(GameScreenActivity.class,
                shadowOf(setUp).getNextStartedActivity()).setup();
        // Lets the game screen's delayed start-up work run before the score is changed.
        idle(3000);
        // Changes only the in-memory player; the test below shows the 3 coming back through the
        // restore.
        app.getPlayerListData().get(0).setPlayerScore(3);
        // Pausing and stopping without destroying is what pressing Home does; this is where the
        // game in progress is left for the restore.
        game.pause().stop();
    }

    @Test
    public void gameLeftInProgressOffersRestoreYesResumesNoStartsFresh() throws Exception {
        TruthOrDare app = open();
        addPlayer("Ann");
        addPlayer("Bob");
        page(1);
        // One step right from CLEAN selects NAUGHTY, which the restore dialog should report.
        click(R.id.relLayoutGameSettingsRightArrow);
        leaveGameInProgress(app);
        // The saved time is read back from preferences so the dialog's text can be compared with
        // it.
        String saved = app.getPreferences().getString(setUp.getString(R.string.pref_last_played_time), null);

        // A relaunch after a game left in progress shows the restore dialog.
        open();
        Dialog restore = ShadowDialog.getLatestDialog();
        assertTrue(restore.isShowing());
        assertEquals(saved, text(restore.findViewById(R.id.restore_last_saved_text)));
        assertEquals("Game Mode: " + QuestionMode.NAUGHTY.getName(), text(restore.findViewById(R.id.restore_game_mode_text)));
        assertEquals("Number of players: 2", text(restore.findViewById(R.id.restore_player_count_text)));
        // No closes the dialog, leaves the stored score at 0 and starts nothing.
        restore.findViewById(R.id.negative_button).performClick();
        idle(50);
        assertFalse(restore.isShowing());
        assertEquals(0, app.getDBHelper().getAllPlayers().get(0).getPlayerScore());
        assertNull(shadowOf(setUp).peekNextStartedActivity());

        leaveGameInProgress(app);
        open();
        // Yes resumes the game in the saved mode with the first player's score of 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertTrue(Host.follow(setUp) instanceof GameScreenActivity);
        assertEquals(QuestionMode.NAUGHTY, app.getCurrentMode());
        assertEquals(3, app.getPlayerListData().get(0).getPlayerScore());
    }

    @Test
    public void fourthLaunchAsksForRatingYesOpensTheStoreNoCountsAgain() throws Exception {
        // The dialog's stars turn forever: frames drawn without moving the clock let idle() end.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        TruthOrDare app = open();
        open();
        open();
        // The first three launches show no rating dialog; the fourth shows one.
        assertNull(ShadowDialog.getLatestDialog());
        open();
        ShadowDialog.getLatestDialog().findViewById(R.id.rating_negative_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No sets the launch count back to 1, so the rating is asked again after more launches.
        assertEquals(1, app.getNumberTimesLaunched());

        // Setting the count to 3 makes the next launch the fourth again.
        app.setNumberTimesLaunched(3);
        open();
        ShadowDialog.getLatestDialog().findViewById(R.id.rating_positive_button).performClick();
        // With no store app to open, Yes shows an error toast. The count ends at 5 after the
        // launch made it 4, so it is not reset as after No.
        assertEquals("Error opening Play Store", ShadowToast.getTextOfLatestToast());
        assertEquals(5, app.getNumberTimesLaunched());

        // With the Play Store installed, Yes opens the app's page there.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, launcher);
        app.setNumberTimesLaunched(3);
        open();
        ShadowDialog.getLatestDialog().findViewById(R.id.rating_positive_button).performClick();
        Intent review = shadowOf(setUp).getNextStartedActivity();
        // Yes targets the store's URL handler with a market URI for this app's package.
        assertEquals("com.google.android.finsky.activities.LaunchUrlHandlerActivity", review.getComponent().getClassName());
        assertEquals("market://details?id=com.dalrelia.truthordare", review.getDataString());
    }

    @Test
    public void backStepsToThePreviousPageThenHomeAndPacksComeBackToTheSamePage() throws Exception {
        open();
        page(2);
        // Back first goes one page to the left.
        setUp.onBackPressed();
        assertEquals(1, page());
        setUp.onBackPressed();
        assertEquals(0, page());
        // On the first page, back starts the home screen instead of finishing set-up.
        setUp.onBackPressed();
        Intent home = shadowOf(setUp).getNextStartedActivity();
        assertTrue(Intent.ACTION_MAIN.equals(home.getAction()) && home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(setUp.isFinishing());

        page(2);
        // Opens the packs screen from the menu while set-up is on page 2.
        shadowOf(setUp).clickMenuItem(R.id.menu_packs);
        Activity packs = Host.follow(setUp);
        assertTrue(packs instanceof PacksScreenActivity);
        packs.onBackPressed();
        // Back from packs returns to a set-up that opens on the page it was left on.
        setUp = (SetUpActivity) Host.follow(packs);
        assertEquals(2, page());
    }
}
