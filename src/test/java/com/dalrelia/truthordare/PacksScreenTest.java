package com.dalrelia.truthordare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.vending.billing.BillingServiceStandIn;
import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.objects.Question.QuestionType;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.ExpandablePanel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The packs and questions screens, their dialogs, and user packs in a game. */
@RunWith(RobolectricTestRunner.class)
public class PacksScreenTest {

    private static TruthOrDare app() {
        return TruthOrDare.getInstance();
    }

    /**
     * Advances the main looper's clock by ms and runs every task due in that window; idle(0) runs
     * only what is already due, which is enough for clicks but not for animations, hence the
     * longer waits in later tests.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Stores a question of two points for two players in a pack, as the editor's save does. */
    private static void seed(String pack, QuestionType type, String text) {
        // Writing through the database skips the editor's checks, so a pack exists before any
        // screen opens. The packs tests show a seeded pack listed by name with its question count.
        app().getDBHelper().setNewUserQuestion(pack, new Question(text, null, type, 2, 0, 0, 2));
    }

    /** Set-up's action-bar item to the packs screen. */
    private static PacksScreenActivity openPacks(Activity setUp) throws Exception {
        shadowOf(setUp).clickMenuItem(R.id.menu_packs);
        // Host.follow returns null if no activity is started within ten seconds, so a menu item
        // that fails to navigate shows up here as a null screen rather than a failed cast.
        return (PacksScreenActivity) Host.follow(setUp);
    }

    /** Scrolls a list to a row and returns the row's view. */
    private static View row(Activity activity, int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        // ListView only keeps views for visible rows, so the list is scrolled first and laid out
        // by idle(0); the child index is then the position minus the first visible one. For
        // example, position 4 with row 2 at the top is child 2. Callers fetch the row again after
        // each change because rows get rebound.
        list.setSelection(position);
        idle(0);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The resource an image button's icon was made from. */
    private static int icon(View parent, int id) {
        // Compares icons by the resource they were inflated from, not by pixels.
        return shadowOf(((ImageButton) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Dialog click(View view) {
        view.performClick();
        idle(0);
        // Returns the newest dialog even if the click opened none, which lets a test use
        // assertSame to prove that no new dialog appeared.
        return ShadowDialog.getLatestDialog();
    }

    private static void touch(View view) {
        // Sends a down and an up event at (1,1) so the view's touch handling runs, rather than
        // calling performClick on the question row's edit and delete buttons.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(0);
    }

    /** Types a pack name in the name dialog and presses its OK button. */
    private static void name(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.nameInput)).setText(name);
        // The dialog stays open when the name is refused, so callers can type again into the same
        // dialog.
        click(dialog.findViewById(R.id.positiveButton));
    }

    /** Fills the question editor and presses Save. */
    private static Dialog save(Dialog editor, boolean dare, int points, int minPlayers, String text) {
        // The seek bars are offset: points 1 to 5 map to progress 0 to 4, and minimum players
        // start at 2. For example, save(editor, true, 5, 3, ...) sets progress 4 and 1.
        editor.findViewById(dare ? R.id.editor_dare_radio : R.id.editor_truth_radio).performClick();
        ((SeekBar) editor.findViewById(R.id.editor_points_seek)).setProgress(points - 1);
        ((SeekBar) editor.findViewById(R.id.editor_min_players_seek)).setProgress(minPlayers - 2);
        ((EditText) editor.findViewById(R.id.editor_question_edittext)).setText(text);
        // The editor's save button id is positive_button, not the positiveButton used by the name
        // and help dialogs.
        click(editor.findViewById(R.id.positive_button));
        return editor;
    }

    /** Set-up, the packs screen, then the play button of the one pack: "Party" with one truth. */
    private static QuestionsScreenActivity openPartyQuestions() throws Exception {
        SetUpActivity setUp = Host.launchToSetUp();
        seed("Party", QuestionType.TRUTH, "Sing a song");
        PacksScreenActivity packs = openPacks(setUp);
        // Party is the only user pack here, so it is row 0, above the built-in modes.
        row(packs, R.id.packListView, 0).findViewById(R.id.ibtnRowPackPlay).performClick();
        return (QuestionsScreenActivity) Host.follow(packs);
    }

    private static Dialog newQuestion(Activity questions) {
        // The add-question menu item opens the question editor as a dialog rather than a new
        // activity.
        shadowOf(questions).clickMenuItem(R.id.menu_add_question);
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void packsScreenListsPacksThenModesAndTheUnpaidStoreKeepsALockedModeLocked() throws Exception {
        SetUpActivity setUp = Host.launchToSetUp();
        seed("Party", QuestionType.TRUTH, "Sing a song");
        seed("Party", QuestionType.DARE, "Dance a jig");
        seed("bravo", QuestionType.TRUTH, "Tell a joke");
        PacksScreenActivity packs = openPacks(setUp);

        // The action-bar title starts with a space in the app's own text, and the new-pack title
        // later has one as well.
        assertEquals(" My Questions", packs.getActionBar().getTitle());
        assertEquals(View.GONE, packs.findViewById(R.id.no_packs_text).getVisibility());
        // User packs come first, sorted without regard to case ("bravo" before "Party"), then the
        // built-in modes with their counts and price labels.
        String[][] rows = {{"bravo", "1 Question", null}, {"Party", "2 Questions", null},
                {"Clean", "591 Questions", "Free"}, {"Naughty", "626 Questions", "Free"},
                {"Dare Devil", "761 Questions", "Locked"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(row(packs, R.id.packListView, i), R.id.txtViewRowPackName));
            assertEquals(rows[i][1], text(row(packs, R.id.packListView, i), R.id.txtViewRowPackInfo));
            if (rows[i][2] != null)
                assertEquals(rows[i][2], text(row(packs, R.id.packListView, i), R.id.txtViewModePrice));
        }
        // A free mode's row hides its unlock button.
        assertEquals(View.GONE, row(packs, R.id.packListView, 2).findViewById(R.id.btnViewModeUnlock).getVisibility());

        row(packs, R.id.packListView, 4).findViewById(R.id.btnViewModeUnlock).performClick();
        idle(100);
        Intent buy = shadowOf(packs.getApplication()).getNextStartedActivity();
        assertEquals(BillingServiceStandIn.ACTION_BUY, buy.getAction());
        assertEquals("mode_dare_devil", buy.getStringExtra("sku"));
        // Nothing sells it: the store's page ends without a purchase.
        shadowOf(packs).callOnActivityResult(shadowOf(packs).getLastIntentSenderRequest().requestCode,
                Activity.RESULT_CANCELED, null);
        idle(0);
        // A cancelled purchase leaves both BillingHelper and the row in the locked state.
        assertFalse(BillingHelper.isModeUnlocked(QuestionMode.DARE_DEVIL));
        assertEquals("Locked", text(row(packs, R.id.packListView, 4), R.id.txtViewModePrice));
        assertEquals(View.VISIBLE, row(packs, R.id.packListView, 4).findViewById(R.id.btnViewModeUnlock).getVisibility());
    }

    @Test
    public void addPackRefusesBadNamesAndAnEleventhPackAndOpensANewPacksQuestions() throws Exception {
        SetUpActivity setUp = Host.launchToSetUp();
        // Nine seeded packs, plus the one created below, makes ten, which is the number at which
        // adding is refused.
        for (int i = 1; i <= 9; i++)
            seed("Pack " + i, QuestionType.TRUTH, "Question " + i);
        PacksScreenActivity packs = openPacks(setUp);

        shadowOf(packs).clickMenuItem(R.id.add_pack);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("New question pack", text(dialog.getWindow().getDecorView(), R.id.message));
        // Names are checked for emptiness, length (seventeen characters is too many), characters
        // ("!" is refused) and duplicates without regard to case, since "PACK 3" clashes with
        // "Pack 3".
        String[][] refused = {{"", "Name must be longer"}, {"Seventeen letters", "Name is too long"},
                {"Fun!", "Name contains illegal character(s)"}, {"PACK 3", "Name already exists"}, {"Pack 3", "Name already exists"}};
        for (String[] bad : refused) {
            name(dialog, bad[0]);
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // A refused name starts no activity.
        assertNull(shadowOf(packs).getNextStartedActivity());

        // Leading and trailing spaces are trimmed and inner runs of spaces collapsed, so the pack
        // is named "Fun Pack".
        name(dialog, "  Fun   Pack ");
        QuestionsScreenActivity questions = (QuestionsScreenActivity) Host.follow(packs);
        assertEquals(" Fun Pack", questions.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, questions.findViewById(R.id.no_packs_text_view).getVisibility());
        // One question is saved so the new pack survives the return; the later test shows that an
        // emptied pack is dropped from the list.
        save(newQuestion(questions), false, 1, 2, "Who do you like?");
        questions.onBackPressed();
        packs = (PacksScreenActivity) Host.follow(questions);
        assertEquals(10, app().getPackListData().size());
        assertEquals(1, app().getDBHelper().getNumUserQuestions("Fun Pack"));

        Dialog last = ShadowDialog.getLatestDialog();
        shadowOf(packs).clickMenuItem(R.id.add_pack);
        idle(0);
        assertEquals("You cannot create any more packs", ShadowToast.getTextOfLatestToast());
        // The eleventh pack gets only a toast and no name dialog.
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowButtonsRenameDeleteAndOpenAPackAndTheSelectionFollows() throws Exception {
        SetUpActivity setUp = Host.launchToSetUp();
        seed("Alpha", QuestionType.TRUTH, "First truth");
        seed("Bravo", QuestionType.TRUTH, "Second truth");
        seed("Bravo", QuestionType.DARE, "Second dare");
        seed("Charlie", QuestionType.DARE, "Third dare");
        // Packs are indexed in sorted order (Alpha, Bravo, Charlie), so index 2 selects Charlie.
        app().selectPack(2);
        PacksScreenActivity packs = openPacks(setUp);
        View first = row(packs, R.id.packListView, 0);
        assertEquals(android.R.drawable.ic_menu_edit, icon(first, R.id.ibtnRowPackEdit));
        assertEquals(android.R.drawable.ic_menu_delete, icon(first, R.id.ibtnRowPackDelete));
        assertEquals(android.R.drawable.ic_media_play, icon(first, R.id.ibtnRowPackPlay));

        Dialog rename = click(row(packs, R.id.packListView, 0).findViewById(R.id.ibtnRowPackEdit));
        assertEquals("Rename question pack", text(rename.getWindow().getDecorView(), R.id.message));
        assertEquals("Alpha", text(rename.getWindow().getDecorView(), R.id.nameInput));
        name(rename, "Zulu");
        assertFalse(rename.isShowing());
        assertEquals(0, app().getDBHelper().getNumUserQuestions("Alpha"));
        assertEquals(1, app().getDBHelper().getNumUserQuestions("Zulu"));
        // Renaming Alpha to Zulu moves it to the end; the user packs become Bravo, Charlie, Zulu.
        assertEquals("Zulu", text(row(packs, R.id.packListView, 2), R.id.txtViewRowPackName));
        // The selection follows the pack rather than the index: Charlie moves from index 2 to 1.
        assertTrue(app().isPackSelected(1) && !app().isPackSelected(2)); // Charlie is now second

        Dialog confirm = click(row(packs, R.id.packListView, 0).findViewById(R.id.ibtnRowPackDelete));
        // Cancelling the confirmation dialog keeps the pack and both of its questions.
        click(confirm.findViewById(R.id.negativeButton));
        assertEquals(2, app().getDBHelper().getNumUserQuestions("Bravo"));
        confirm = click(row(packs, R.id.packListView, 0).findViewById(R.id.ibtnRowPackDelete));
        click(confirm.findViewById(R.id.positiveButton));
        assertFalse(confirm.isShowing());
        assertEquals(0, app().getDBHelper().getNumUserQuestions("Bravo"));
        assertEquals("Charlie", text(row(packs, R.id.packListView, 0), R.id.txtViewRowPackName));
        // After Bravo is deleted, Charlie is first and the selection moves with it to index 0.
        assertTrue(app().isPackSelected(0) && !app().isPackSelected(1));

        row(packs, R.id.packListView, 0).findViewById(R.id.ibtnRowPackPlay).performClick();
        QuestionsScreenActivity questions = (QuestionsScreenActivity) Host.follow(packs);
        assertEquals(" Charlie", questions.getSupportActionBar().getTitle());
    }

    @Test
    public void questionsScreenListsAddsEditsAndDeletesAndAnEmptyPackGoes() throws Exception {
        QuestionsScreenActivity questions = openPartyQuestions();

        Dialog editor = newQuestion(questions);
        assertEquals("New Question", text(editor.getWindow().getDecorView(), R.id.editor_title_text));
        // A maximum of 4 on a bar that starts at progress 0 gives 1 to 5 points.
        assertEquals(4, ((SeekBar) editor.findViewById(R.id.editor_points_seek)).getMax()); // 1 to 5 points
        save(editor, true, 5, 3, "Kiss %m and %f");
        assertFalse(editor.isShowing());
        // The coloured stripe on each row marks the type: blue for the truth, red for the dare.
        int[] stripes = {R.color.holo_blue_dark, R.color.holo_red_dark};
        // A row's title shows the question's points: the seeded question has 2 and the new dare 5.
        String[][] rows = {{"2", "Sing a song"}, {"5", "Kiss %m and %f"}};
        for (int i = 0; i < 2; i++) {
            View row = row(questions, R.id.general_list_view, i);
            assertEquals(rows[i][0], text(row, R.id.custom_question_title));
            assertEquals(rows[i][1], text(row, R.id.custom_question_body));
            assertEquals(questions.getResources().getColor(stripes[i]),
                    ((ColorDrawable) row.findViewById(R.id.right_view).getBackground()).getColor());
        }
        Question stored = app().getDBHelper().getAllUserQuestions("Party").get(1);
        assertEquals(QuestionType.DARE, stored.getQuestionType());
        assertEquals(3, stored.getMinPeople());

        // Editing opens the same editor with the "Change Question" title and the question's text
        // filled in.
        touch(row(questions, R.id.general_list_view, 0).findViewById(R.id.custom_question_edit));
        editor = ShadowDialog.getLatestDialog();
        assertEquals("Change Question", text(editor.getWindow().getDecorView(), R.id.editor_title_text));
        assertEquals("Sing a song", text(editor.getWindow().getDecorView(), R.id.editor_question_edittext));
        save(editor, false, 2, 2, "Sing two songs");
        // Saving an edit replaces the old text rather than adding a second question.
        assertFalse(app().getDBHelper().isUserQuestionDuplicate("Sing a song", "Party"));
        assertTrue(app().getDBHelper().isUserQuestionDuplicate("Sing two songs", "Party"));

        // Deleting from a row needs no confirmation, unlike deleting a pack.
        touch(row(questions, R.id.general_list_view, 1).findViewById(R.id.custom_question_delete));
        assertEquals(1, app().getDBHelper().getNumUserQuestions("Party"));
        touch(row(questions, R.id.general_list_view, 0).findViewById(R.id.custom_question_delete));
        assertEquals(View.VISIBLE, questions.findViewById(R.id.no_packs_text_view).getVisibility());
        questions.onBackPressed();
        PacksScreenActivity packs = (PacksScreenActivity) Host.follow(questions);
        // Once its last question is gone, the pack is missing from the list when the packs screen
        // opens again.
        assertEquals(0, app().getPackListData().size());
        assertEquals(View.VISIBLE, packs.findViewById(R.id.no_packs_text).getVisibility());
    }

    @Test
    public void questionEditorRefusesWithItsMessages() throws Exception {
        QuestionsScreenActivity questions = openPartyQuestions();

        Dialog editor = newQuestion(questions);
        // Refusals cover too short (two letters), too long (201 letters), an existing question in
        // the pack, and notation that needs more players than the minimum of 2 set by save.
        String[][] refused = {{"ab", "Question must be longer"},
                {new String(new char[201]).replace('\0', 'x'), "Question is too long"},
                {"Sing a song", "That question already exists"},
                {"Hug %R and %o", "Question requires at least 3 players"}};
        for (String[] bad : refused) {
            save(editor, false, 1, 2, bad[0]);
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
            assertTrue(editor.isShowing());
        }
        // No refused save stored anything; Party still holds only its seeded truth.
        assertEquals(1, app().getDBHelper().getNumUserQuestions("Party"));

        // Editing a question keeps its own text without being called a duplicate.
        touch(row(questions, R.id.general_list_view, 0).findViewById(R.id.custom_question_edit));
        // Saving the question's own text while editing is accepted; only the points change, from 2
        // to 4.
        editor = save(ShadowDialog.getLatestDialog(), false, 4, 2, "Sing a song");
        assertFalse(editor.isShowing());
        assertEquals(4, app().getDBHelper().getAllUserQuestions("Party").get(0).getPoints());
    }

    @Test
    public void notationHelpOpensOneSectionAtATimeAndOkClosesIt() throws Exception {
        QuestionsScreenActivity questions = openPartyQuestions();

        Dialog help = click(questions.findViewById(R.id.add_question_button));
        int[] toggles = {R.id.firstToggleButton, R.id.secondToggleButton, R.id.thirdToggleButton,
                R.id.fourthToggleButton, R.id.fifthToggleButton};
        int[] panels = {R.id.firstPanel, R.id.secondPanel, R.id.thirdPanel, R.id.fourthPanel, R.id.fifthPanel};
        // The loop runs six rounds: rounds 0 to 4 each open one section, which closes the one
        // opened before it.
        for (int open = 0; open <= toggles.length; open++) {
            // The last round closes the fifth section again.
            click(help.findViewById(toggles[Math.min(open, 4)]));
            // Waits a second so the panel's open or close animation can finish before isOpen is
            // checked.
            idle(1000);
            for (int i = 0; i < toggles.length; i++) {
                boolean isOpen = i == open;
                assertEquals(isOpen, ((ExpandablePanel) help.findViewById(panels[i])).isOpen());
                // The toggle's icon must match its panel's state.
                assertEquals(isOpen ? R.drawable.notation_open : R.drawable.notation_closed,
                        icon(help.getWindow().getDecorView(), toggles[i]));
            }
        }
        click(help.findViewById(R.id.positiveButton));
        assertFalse(help.isShowing());
    }

    @Test
    public void gameAsksTheSelectedPacksQuestionsThenGoesOnWithBuiltInOnes() throws Exception {
        SetUpActivity setUp = Host.launchToSetUp();
        seed("Party", QuestionType.TRUTH, "Pack truth");
        seed("Party", QuestionType.DARE, "Pack dare");
        // Through the packs screen and back, as the pack's maker would come back to set-up.
        PacksScreenActivity packs = openPacks(setUp);
        // Going back from the packs screen gives a fresh set-up activity, which Host.follow
        // returns.
        packs.onBackPressed();
        setUp = (SetUpActivity) Host.follow(packs);

        for (String player : new String[] {"Ann", "Bob"}) {
            EditText name = (EditText) setUp.findViewById(R.id.new_player_edittext);
            name.setText(player);
            // The editor's done action adds the typed player, so two players are added.
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        ((ViewPager) setUp.findViewById(R.id.pager)).setCurrentItem(2);
        // Lets the pager settle on page 2 before its views are clicked.
        idle(500);
        setUp.findViewById(R.id.first_layout).performClick();
        // Ticks the first pack in set-up's pack list; Party is the only user pack, so it is row 0.
        row(setUp, R.id.battle_pack_list_view, 0).findViewById(R.id.chbRowPackSelectCheckbox).performClick();
        ((SeekBar) setUp.findViewById(R.id.truth_or_dare_seekbar)).setProgress(9);
        setUp.findViewById(R.id.next_button).performClick();
        GameScreenActivity game = (GameScreenActivity) Host.follow(setUp);
        // Waits for the game screen's opening work before the first turn.
        idle(3000);

        int[] buttons = {R.id.truthButton, R.id.dareButton, R.id.truthButton, R.id.dareButton};
        String[] asked = new String[buttons.length];
        for (int turn = 0; turn < buttons.length; turn++) {
            game.findViewById(buttons[turn]).performClick();
            // Waits for the question to be shown before it is read, then waits again after Done
            // for the next turn to begin.
            idle(2500);
            asked[turn] = text(game.getWindow().getDecorView(), R.id.questionView);
            game.findViewById(R.id.doneButton).performClick();
            idle(4000);
        }
        // The selected pack has one truth and one dare, so the first two turns ask those.
        assertEquals("Pack truth", asked[0]);
        assertEquals("Pack dare", asked[1]);
        // With the pack used up, the third and fourth turns ask non-empty built-in questions.
        assertNotEquals("Pack truth", asked[2]);
        assertNotEquals("Pack dare", asked[3]);
        assertFalse(asked[2].isEmpty() || asked[3].isEmpty());
    }
}
