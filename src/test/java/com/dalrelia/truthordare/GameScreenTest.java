/*
 * Robolectric tests that drive the game screen the way a user would, starting from the set-up
 * screen. startGame launches set-up, adds the named players, moves the pager, optionally taps a
 * play row and presses next, then builds the game activity from the intent set-up started. After
 * each click, a test advances the paused main looper by a fixed time so posted runnables and
 * animations finish. It then checks views, the action-bar title, the app's state, the question
 * database and the preferences. The app, controller and game fields are filled by startGame, so
 * every helper that reads them needs it to have run first.
 */
package com.dalrelia.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrelia.truthordare.objects.Player;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.UserPacksUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BannerAdListener;
import unnamed.MenuState;

/** The game screen's turns, questions, scoring, win, players, slide menu, resume and ads, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * The program's app object, read once set-up has launched; player(), markAsked and most
     * assertions go through it.
     */
    private TruthOrDare app;
    /**
     * Kept so a test can pause, stop and recreate the same game activity to check saving and
     * restoring.
     */
    private ActivityController<GameScreenActivity> controller;
    /**
     * The activity that view() searches; reassigned after each recreate, because the old instance
     * no longer shows the screen.
     */
    private GameScreenActivity game;

    /**
     * Lets every animation end: nineoldandroids keeps running animators in static lists, and one left there when
     * the looper is reset for the next test makes it think a frame is already due, so later animations stall.
     */
    @After
    public void letAnimationsEnd() {
        // Ten seconds of looper time is longer than any delay these tests trigger, so every
        // started animator reaches its end before the next test.
        idle(10000);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs each task that falls due, so postDelayed
        // runnables and animation frames fire without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Starts the program (a fresh process has no current player), adds the players, taps a play-page row if given
     * (0: none), presses start and lets the first turn in. As Host.follow, keeping the controller to leave and return.
     */
    private void startGame(int playRow, String... players) throws Exception {
        TruthOrDare.getApp().setCurrentPlayer(null);
        SetUpActivity setUp = Host.launchToSetUp();
        app = TruthOrDare.getApp();
        // Lets work posted while set-up starts run before any names are typed.
        idle(50);
        for (String name : players) {
            ((EditText) setUp.findViewById(R.id.new_player_edittext)).setText(name);
            setUp.findViewById(R.id.new_player_add_button).performClick();
        }
        ((ViewPager) setUp.findViewById(R.id.pager)).setCurrentItem(2);
        // Waits 500 ms for the pager to settle on the third page before its rows and its next
        // button are tapped.
        idle(500);
        if (playRow != 0)
            setUp.findViewById(playRow).performClick();
        setUp.findViewById(R.id.next_button).performClick();
        // getNextStartedActivity returns the intent set-up sent on next, so the game gets the same
        // extras; setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(GameScreenActivity.class, shadowOf(setUp).getNextStartedActivity()).setup();
        game = controller.get();
        // Three seconds cover the first player's name sliding in and the truth and dare buttons
        // coming in and being enabled.
        idle(3000);
    }

    private View view(int id) {
        return game.findViewById(id);
    }

    private String text(int id) {
        return text(view(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String title() {
        // The title reads "name | score" while scoring is on and just the name when it is off, as
        // the last test checks.
        return game.getSupportActionBar().getTitle().toString();
    }

    /** Taps truth or dare, then pass or done when they have come in, and lets the next turn come in. */
    private void turn(int truthOrDare, int passOrDone) {
        view(truthOrDare).performClick();
        // Three seconds let the question fade in and the pass and done buttons slide in and become
        // enabled.
        idle(3000);
        view(passOrDone).performClick();
        // Six seconds exceed the longest wait before the next turn: five points × 350 ms + 800 ms
        // = 2550 ms, plus the next player sliding in.
        idle(6000);
    }

    private Player player(String name) {
        // get() throws if no player has that name, so a misspelt name fails the test at the
        // lookup.
        return app.getPlayerListData().stream().filter(p -> p.getPlayerName().equals(name)).findFirst().get();
    }

    private static Dialog dialog() {
        // The short idle lets a dialog opened by posted work be shown. getLatestDialog still
        // returns the older dialog if no new one opened.
        idle(100);
        return ShadowDialog.getLatestDialog();
    }

    private static int image(View v) {
        ImageView image = (ImageView) v;
        // Gives the resource id the drawable was created from, or 0 for no drawable; the fifth
        // medal row expects that 0.
        return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** A finger on the menu's open button: its touch listener acts on the lift. */
    private void tapMenuButton() {
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            view(R.id.menuOpenButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        // One second lets the menu panel finish sliding.
        idle(1000);
    }

    /** Marks built-in questions asked, leaving the one a test wants as the only one of its type for two players. */
    private void markAsked(int... ids) {
        for (int id : ids)
            app.getDBHelper().setQuestionAsked(QuestionMode.CLEAN, id);
    }

    @Test
    public void firstTurnBringsInTheNextPlayerInListOrderWithTheScoreInTheTitle() throws Exception {
        startGame(0, "Ann", "Bob");
        // The list shows the newest player first: Bob, Ann. The first turn goes to the one after index 0.
        assertEquals("Ann", text(R.id.playerNameView));
        assertEquals("Ann | 0", title());
        // A translationX of 0 means the name has finished sliding into place.
        assertTrue(view(R.id.leftCardView).isShown() && view(R.id.playerNameView).getTranslationX() == 0f);
        assertEquals(GameScreenActivity.GameState.TRUTHDARE, app.getGameState());
        assertTrue(view(R.id.truthButton).isShown() && view(R.id.truthButton).isEnabled() && view(R.id.dareButton).isEnabled());
        assertTrue(view(R.id.menuOpenButton).isEnabled());
        turn(R.id.truthButton, R.id.passButton);
        // Pass moves the turn on without points, so the turn alternates Bob, Ann.
        assertEquals("Bob | 0", title());
        turn(R.id.truthButton, R.id.passButton);
        assertEquals("Ann | 0", title());
    }

    @Test
    public void dareShowsABuiltInDareOfTheModeWithANameFilledInAndMarksItAsked() throws Exception {
        startGame(0, "Ann", "Bob");
        // With questions 5 and 6 marked asked, the compliment dare is the only dare left to draw.
        markAsked(5, 6);
        view(R.id.dareButton).performClick();
        idle(3000);
        assertEquals(Question.QuestionType.DARE, app.getCurrentQuestionType());
        assertEquals(GameScreenActivity.GameState.DONEPASS, app.getGameState());
        // "Give %o a compliment ...": Ann is male, so the other sex is Bob.
        assertEquals("Give Bob a compliment in your best robot voice.", text(R.id.questionView));
        // Opens the app's own database file read-only to check the stored ASKED flag directly.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(game.getDatabasePath("questionDB").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT ASKED FROM CleanQuestions WHERE QUESTION LIKE 'Give %o%'", null));
        db.close();
        assertFalse(view(R.id.truthButton).isShown());
        assertTrue(view(R.id.passButton).isShown() && view(R.id.doneButton).isShown());
    }

    @Test
    public void doneAddsTheQuestionsPointsStarByStarAndPassAddsNone() throws Exception {
        startGame(0, "Ann", "Bob");
        // Marking 1 and 3 leaves the song truth as the only truth to draw.
        markAsked(1, 3);
        view(R.id.truthButton).performClick();
        idle(3000);
        assertEquals("Which song do you secretly know every word of?", text(R.id.questionView));
        assertTrue(view(R.id.scoreboardContainer).isShown());
        int on = R.drawable.om_flame_on, off = R.drawable.om_flame_off;
        int[] stars = {R.id.starOne, R.id.starTwo, R.id.starThree, R.id.starFour, R.id.starFive};
        // A two-point question lights the first two of the five stars.
        int[] lit = {on, on, off, off, off};
        for (int i = 0; i < 5; i++)
            assertEquals("star " + (i + 1), lit[i], image(view(stars[i])));
        view(R.id.doneButton).performClick();
        idle(300);
        // After 300 ms the first point is already in the title; the stored score shows both points
        // only once the animation has finished.
        assertEquals("Ann | 1", title());
        idle(6000);
        assertEquals(2, player("Ann").getPlayerScore());
        assertEquals("Bob | 0", title());
        turn(R.id.dareButton, R.id.passButton);
        // Pass leaves Bob's score at zero, and the title goes back to Ann with her two points.
        assertEquals(0, player("Bob").getPlayerScore());
        assertEquals("Ann | 2", title());
    }

    @Test
    public void aWinShowsTheWinnerThenRankedScoresWithMedalsThenSetUp() throws Exception {
        startGame(0, "Ann", "Bob", "Cid", "Dee", "Eve");
        // The list is Eve, Dee, Cid, Bob, Ann, and Dee has the turn.
        int[] points = {8, 19, 8, 6, 4};
        for (int i = 0; i < 5; i++)
            app.getPlayerListData().get(i).setPlayerScore(points[i]);
        turn(R.id.truthButton, R.id.doneButton);
        Dialog win = dialog();
        assertEquals("Dee!", text(win.findViewById(R.id.win_text)));
        // The interstitial stand-in has no ad loaded, so OK goes straight to the scores.
        win.findViewById(R.id.win_positive_button).performClick();
        Dialog scores = dialog();
        assertFalse(win.isShowing());
        // The scores dialog opens only after OK on the win dialog, which closes first.
        assertEquals("Points needed to win: 20", text(scores.findViewById(R.id.points_needed_text)));
        ListView rows = (ListView) scores.findViewById(R.id.player_list);
        assertEquals("Dee", text(rows.getChildAt(0).findViewById(R.id.player_score_name)));
        assertEquals("8 points", text(rows.getChildAt(1).findViewById(R.id.player_score_amount)));
        // Rows run highest score first: Dee, 8, 8, 6, 4. The two eights share the second medal, 6
        // gets the third and 4 gets none.
        int[] medals = {R.drawable.rank1, R.drawable.rank2, R.drawable.rank2, R.drawable.rank3, 0};
        for (int i = 0; i < 5; i++)
            assertEquals("row " + i, medals[i], image(rows.getChildAt(i).findViewById(R.id.player_score_rank)));
        // Once a game is won, the restore preference is cleared, so set-up has nothing to resume.
        assertFalse(app.getPreferences().getBoolean(game.getString(R.string.restore_pref), true));
        scores.findViewById(R.id.positive_button).performClick();
        assertTrue(Host.follow(game) instanceof SetUpActivity);
        assertEquals(GameScreenActivity.GameState.NOT_STARTED, app.getGameState());
        // Going back to set-up resets every stored player's score to zero.
        for (Player p : app.getDBHelper().getAllPlayers())
            assertEquals(0, p.getPlayerScore());
    }

    @Test
    public void playersDialogAddsWithTheSetUpChecksRemovesDownToTwoAndAPlayerWhoLeftLosesTheTurn() throws Exception {
        startGame(0, "Ann", "Bob");
        shadowOf(game).clickMenuItem(R.id.menu_item_players_options);
        Dialog players = dialog();
        assertEquals("Points needed to win: 20", text(players.findViewById(R.id.pointsText)));
        EditText name = (EditText) players.findViewById(R.id.editPlayerName);
        // Each refused name leaves a toast that names its own reason: too long, a bad character,
        // too short once trimmed, or a duplicate.
        String[][] refused = {{"Abcdefghijklmnopq", "Name is too long"}, {"Ann!", "Name contains illegal character(s)"},
                {" A ", "Name must be longer"}, {"Bob", "Name already exists"}};
        for (String[] r : refused) {
            name.setText(r[0]);
            players.findViewById(R.id.addPlayerButton).performClick();
            assertEquals(r[0], r[1], ShadowToast.getTextOfLatestToast());
        }
        ListView rows = (ListView) players.findViewById(R.id.playerList);
        rows.getChildAt(0).findViewById(R.id.ibtnBoyOrGirlMoveUp).performClick();
        // In this dialog the row's ibtnBoyOrGirlMoveUp button removes that player; with only two
        // players the removal is refused.
        assertEquals("Must be at least two players", ShadowToast.getTextOfLatestToast());
        name.setText(" Cid ");
        players.findViewById(R.id.addPlayerButton).performClick();
        idle(100);
        // " Cid " is trimmed and added at the top, which pushes Ann down to the third row.
        assertEquals("Cid", text(rows.getChildAt(0).findViewById(R.id.txtViewBoyOrGirlPlayerName)));
        assertEquals("Ann", text(rows.getChildAt(2).findViewById(R.id.txtViewBoyOrGirlPlayerName)));
        rows.getChildAt(2).findViewById(R.id.ibtnBoyOrGirlMoveUp).performClick();
        idle(100);
        // The removal is stored right away, before the dialog is closed.
        assertEquals(2, app.getDBHelper().getAllPlayers().size());
        players.findViewById(R.id.positiveButton).performClick();
        // On closing, the dialog notices that the current player is gone and hands the turn to
        // Cid.
        assertEquals("Ann has left", ShadowToast.getTextOfLatestToast());
        assertFalse(players.isShowing());
        idle(3000);
        assertEquals("Cid", text(R.id.playerNameView));
        assertEquals("Cid | 0", title());
    }

    @Test
    public void slideMenuOpensAndClosesBackInPlaceAndHomeOrBackAsksBeforeGoingBackToSetUp() throws Exception {
        startGame(0, "Ann", "Bob");
        View button = view(R.id.menuOpenButton);
        float closedY = button.getY();
        // The button sits below the top while the menu is closed; opening the menu moves it to y =
        // 0.
        assertTrue(closedY > 0);
        tapMenuButton();
        assertEquals(MenuState.OPEN, GameScreenActivity.getMenuState());
        assertTrue(view(R.id.menuPanel).isShown() && view(R.id.menuHomeButton).isEnabled());
        assertEquals(0f, button.getY(), 0f);
        tapMenuButton();
        assertEquals(MenuState.CLOSED, GameScreenActivity.getMenuState());
        assertEquals(View.GONE, view(R.id.menuPanel).getVisibility());
        // Closing returns the button to exactly the same y it had before opening.
        assertEquals(closedY, button.getY(), 0f);

        // The hardware menu key opens the slide menu as well, which is why the home button can be
        // tapped next.
        game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle(1000);
        view(R.id.menuHomeButton).performClick();
        Dialog back = dialog();
        assertEquals(game.getString(R.string.dialog_return_to_menu_text), text(back.findViewById(R.id.backToMenuText)));
        back.findViewById(R.id.negativeButton).performClick();
        idle(100);
        assertFalse(back.isShowing() || game.isFinishing());
        // Back first closes the open menu, then asks.
        game.onBackPressed();
        idle(1000);
        assertEquals(MenuState.CLOSED, GameScreenActivity.getMenuState());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        game.onBackPressed();
        dialog().findViewById(R.id.positiveButton).performClick();
        // Host.follow moves on to the activity the game started, which here is set-up.
        assertTrue(Host.follow(game) instanceof SetUpActivity);
        assertEquals(GameScreenActivity.GameState.NOT_STARTED, app.getGameState());
        assertFalse(app.getPreferences().getBoolean(game.getString(R.string.restore_pref), true));
    }

    @Test
    public void menuModeArrowsSwitchModeOnCloseButALockedModeKeepsItOpenAndPlayersOpensTheDialog() throws Exception {
        startGame(0, "Ann", "Bob");
        tapMenuButton();
        view(R.id.relLayoutGameSettingsRightArrow).performClick();
        idle(500);
        // The arrow only picks a mode; while the menu stays open the current mode is still CLEAN.
        assertEquals(QuestionMode.CLEAN, app.getCurrentMode());
        tapMenuButton();
        assertEquals("Changed mode to " + QuestionMode.NAUGHTY.getName(), ShadowToast.getTextOfLatestToast());
        // Closing applies the chosen mode and records it as the last mode played.
        assertEquals(QuestionMode.NAUGHTY, app.getCurrentMode());
        assertEquals(QuestionMode.NAUGHTY, app.getLastModePlayed());
        idle(3000);
        // The mode change starts a new turn, which goes to Bob.
        assertEquals("Bob", text(R.id.playerNameView));
        assertTrue(view(R.id.truthButton).isEnabled());
        tapMenuButton();
        view(R.id.relLayoutGameSettingsRightArrow).performClick();
        idle(500);
        tapMenuButton();
        assertEquals("Mode locked", ShadowToast.getTextOfLatestToast());
        // The next mode is locked, so closing is refused and the menu stays open with NAUGHTY
        // kept.
        assertEquals(MenuState.OPEN, GameScreenActivity.getMenuState());
        assertEquals(QuestionMode.NAUGHTY, app.getCurrentMode());
        view(R.id.menuPlayersButton).performClick();
        Dialog players = dialog();
        assertTrue(players.isShowing());
        players.findViewById(R.id.positiveButton).performClick();
        idle(100);
    }

    @Test
    public void leavingStoresTheGameForSetUpsRestoreAndComingBackRedrawsTheSameTurn() throws Exception {
        startGame(0, "Ann", "Bob");
        // Pack 3's truths are marked asked before leaving, so the check below shows that flag is
        // saved too.
        UserPacksUtils.setPackAsked(3, Question.QuestionType.TRUTH);
        // Pause and stop are the steps that save the game to the preferences.
        controller.pause().stop();
        SharedPreferences prefs = app.getPreferences();
        assertTrue(prefs.getBoolean(game.getString(R.string.restore_pref), false));
        assertTrue(prefs.getString(game.getString(R.string.save_date), "").length() > 0);
        assertEquals(QuestionMode.CLEAN, QuestionMode.getMode(prefs.getInt(game.getString(R.string.save_mode), -1)));
        assertTrue(prefs.getBoolean(game.getString(R.string.pack3TruthsAskedPref), false));
        // Recreate replaces the activity, and the new instance must redraw the same turn from what
        // was saved.
        game = controller.recreate().get();
        assertEquals("Ann", text(R.id.playerNameView));
        assertEquals("Ann | 0", title());
        idle(500);
        assertTrue(view(R.id.truthButton).isShown() && view(R.id.truthButton).isEnabled());
        assertEquals(GameScreenActivity.GameState.TRUTHDARE, app.getGameState());
        view(R.id.truthButton).performClick();
        idle(3000);
        String question = text(R.id.questionView);
        controller.pause().stop();
        game = controller.recreate().get();
        idle(500);
        // The restored screen shows the very question that was saved rather than drawing a new
        // one.
        assertEquals(question, text(R.id.questionView));
        assertTrue(view(R.id.passButton).isShown() && view(R.id.doneButton).isEnabled() && view(R.id.scoreboardContainer).isShown());
        assertFalse(view(R.id.truthButton).isShown());
        assertEquals(GameScreenActivity.GameState.DONEPASS, app.getGameState());
    }

    @Test
    public void withNoAdServedTheBannerIsAskedAgainEachTurnAndTheGameRunsOn() throws Exception {
        startGame(0, "Ann", "Bob");
        // A one-element array, so the anonymous listener can count into it.
        final int[] noFills = {0};
        GameScreenActivity.getAdView(game).setAdListener(new BannerAdListener(game) {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                noFills[0]++;
                // Calling super keeps the listener's own handling of a failed load.
                super.onAdFailedToLoad(errorCode);
            }
        });
        turn(R.id.truthButton, R.id.passButton);
        turn(R.id.dareButton, R.id.passButton);
        // One failed request per turn over two turns shows the banner is asked for again each
        // turn.
        assertEquals(2, noFills[0]);
        assertEquals("Ann | 0", title());
        assertTrue(view(R.id.truthButton).isEnabled());
    }

    @Test
    public void randomOrderDrawsByWeightAndNeverGivesAPlayerTwoTurnsInARow() throws Exception {
        // The row with id third_layout sets the order this test checks.
        startGame(R.id.third_layout, "Ann", "Bob", "Cid");
        // Each answered question lowers a player's weight; Cid's is a hundred thousand answers down.
        for (int i = 0; i < 100000; i++)
            player("Cid").setQuestionAsked(true);
        String last = text(R.id.playerNameView);
        for (int i = 0; i < 4; i++) {
            turn(R.id.truthButton, R.id.passButton);
            String next = text(R.id.playerNameView);
            // The two remaining players must take turns alternately, and Cid never gets one.
            assertTrue(last + " then " + next, !next.equals(last) && !next.equals("Cid"));
            last = next;
        }
        // Cid, listed above both, leaves mid-turn; the other player is all but never drawn, yet must have the turn
        // that a mode change starts.
        String other = last.equals("Ann") ? "Bob" : "Ann";
        for (int i = 0; i < 10000; i++)
            player(other).setQuestionAsked(true);
        shadowOf(game).clickMenuItem(R.id.menu_item_players_options);
        Dialog players = dialog();
        ((ListView) players.findViewById(R.id.playerList)).getChildAt(0).findViewById(R.id.ibtnBoyOrGirlMoveUp).performClick();
        players.findViewById(R.id.positiveButton).performClick();
        tapMenuButton();
        view(R.id.relLayoutGameSettingsRightArrow).performClick();
        idle(500);
        tapMenuButton();
        idle(3000);
        // After Cid has left, the turn that the mode change starts goes to the player who did not
        // just play.
        assertEquals(other, text(R.id.playerNameView));
        // Dan joins at the top; with him and the player before all but never drawn, a pass must still move the turn on.
        player(other).resetPickScore();
        shadowOf(game).clickMenuItem(R.id.menu_item_players_options);
        players = dialog();
        ((EditText) players.findViewById(R.id.editPlayerName)).setText("Dan");
        players.findViewById(R.id.addPlayerButton).performClick();
        players.findViewById(R.id.positiveButton).performClick();
        for (int i = 0; i < 10000; i++) {
            // Both the player before and Dan are weighed down, yet the pass must not give the turn
            // back to the player who just played.
            player(last).setQuestionAsked(true);
            player("Dan").setQuestionAsked(true);
        }
        turn(R.id.truthButton, R.id.passButton);
        assertFalse(text(R.id.playerNameView).equals(other));
    }

    @Test
    public void withoutScoringTheTitleIsTheNameNoStarsShowAndNobodyWins() throws Exception {
        // With the second_layout row tapped, the game starts with scoring off, as the checks below
        // confirm.
        startGame(R.id.second_layout, "Ann", "Bob");
        assertEquals("Ann", title());
        player("Ann").setPlayerScore(30);
        view(R.id.truthButton).performClick();
        idle(3000);
        assertFalse(view(R.id.scoreboardContainer).isShown());
        view(R.id.doneButton).performClick();
        idle(6000);
        // Done adds nothing here: the score stays at the 30 set before the turn.
        assertEquals(30, player("Ann").getPlayerScore());
        assertEquals("Bob", title());
        // A score above the 20 needed still opens no win dialog, because no dialog has been shown
        // at all.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(game).clickMenuItem(R.id.menu_item_players_options);
        Dialog players = dialog();
        // The players dialog shows this text in place of the points needed to win.
        assertEquals("Points are disabled", text(players.findViewById(R.id.pointsText)));
        players.findViewById(R.id.positiveButton).performClick();
        idle(100);
    }
}
