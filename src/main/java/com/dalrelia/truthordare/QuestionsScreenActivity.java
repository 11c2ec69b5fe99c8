/*
 * Lists the user questions of the pack selected on the packs screen and lets the user add, edit
 * and delete them. Each change is written through the database helper, then the shared question
 * list is reloaded from the database and the adapter and empty-state views are refreshed. The edit
 * state lives in public static fields, so it outlives any single instance of this activity. Either
 * questionEditButtonPressed or the add menu item sets dialogState and originalQuestion before
 * showing the editor, and onQuestionEditorPositiveClick then reads dialogState to choose between
 * an insert and a replace.
 */
package com.dalrelia.truthordare;

import android.content.Intent;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuInflater;
import com.dalrelia.truthordare.dialogs.NotationHelpDialog;
import com.dalrelia.truthordare.dialogs.NotationHelpDialog.NotationHelpListener;
import com.dalrelia.truthordare.dialogs.QuestionEditorDialog;
import com.dalrelia.truthordare.dialogs.QuestionEditorDialog.QuestionEditorDialogType;
import com.dalrelia.truthordare.dialogs.QuestionEditorDialog.QuestionEditorListener;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.objects.Question.QuestionType;
import com.dalrelia.truthordare.utils.QuestionsListAdapter;
import com.dalrelia.truthordare.utils.TypefaceUtils;

import unnamed.NotationHelpButtonClickListener;

/**
 * Activity responsible for listing and editing questions in a user pack.
 */
public class QuestionsScreenActivity extends SherlockFragmentActivity implements NotationHelpListener, QuestionEditorListener
{
    /**
     * Shared singleton holding the database helper, the preferences and the pack, question and
     * player lists used by every screen.
     */
    private final TruthOrDare truthOrDare = TruthOrDare.getInstance();

    private ListView questionsListView;
    private TextView emptyTextView;
    private Button notationHelpButton;
    private QuestionsListAdapter questionsAdapter;
    /**
     * Both dialogs are created anew in each onCreate and reused for every show on this instance.
     */
    private SherlockDialogFragment questionEditorDialog;
    private SherlockDialogFragment notationHelpDialog;

    /**
     * Chooses what onQuestionEditorPositiveClick writes: ADD inserts newQuestion and EDIT replaces
     * originalQuestion. Any other value, including null before the first choice, writes nothing
     * but still reloads the list.
     */
    public static QuestionEditorDialogType dialogState;

    /**
     * Index in the user question list of the question last opened for editing; only
     * questionEditButtonPressed assigns it.
     */
    public static int currentQuestionPosition;

    public static Question originalQuestion;
    /**
     * Question written on a positive editor click, as the new row for ADD or the replacement for
     * EDIT.
     */
    public static Question newQuestion;

    /**
     * Name of the pack being edited, looked up in onCreate; every database call in this class is
     * keyed by it.
     */
    public static String packName;

    /**
     * Static accessor so code holding only an activity reference can reach the private help
     * dialog.
     */
    public static SherlockDialogFragment getNotationHelpDialog(QuestionsScreenActivity p_activity)
    {
        return p_activity.notationHelpDialog;
    }

    @Override
    protected void onCreate(Bundle p_savedInstanceState)
    {
        super.onCreate(p_savedInstanceState);
        
        //If the global variables have been killed in the background, restart the app.
        if((truthOrDare.getDBHelper() == null) || (truthOrDare.getPreferences() == null))
        {
            Log.d("Derp", "Application restarting because variables have been killed in the background!");
            // Relaunches through the splash screen with no transition animation and finishes this
            // screen; none of the setup below runs in this case.
            Intent restart = new Intent(getApplicationContext(), TruthOrDare.SplashActivity.class);
            startActivity(restart);
            overridePendingTransition(0, 0);   
            finish();
        }
        else
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            {
                // requestWindowFeature must come before setContentView, which is why this check
                // precedes it; calling it afterwards throws.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }

            setContentView(R.layout.questions_layout);
            
            // The drawable is not attached to a view here; setting its tile mode changes the
            // bitmap state shared by drawables loaded from this resource.
            BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.background_pattern);
            bg.setTileModeXY(TileMode.REPEAT , TileMode.REPEAT);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false); 
            getSupportActionBar().setTitle(getResources().getString(R.string.questions_screen_title));

            //Tile the alternative backgrounds on pre-ICS devices
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                BitmapDrawable bg_alt_1 = (BitmapDrawable) getResources().getDrawable(R.drawable.quick_pick_bar);
                bg_alt_1.setTileModeXY(TileMode.REPEAT , TileMode.REPEAT);
                
                BitmapDrawable bg_alt_2 = (BitmapDrawable) getResources().getDrawable(R.drawable.page_indicator_background);
                bg_alt_2.setTileModeXY(TileMode.REPEAT , TileMode.REPEAT);
            }

            questionEditorDialog = new QuestionEditorDialog();
            notationHelpDialog = new NotationHelpDialog();
            
            // The statics are filled only when null, so values left by an earlier visit survive a
            // recreate, while the fixed-text Question keeps them non-null before any edit.
            if (originalQuestion == null)
            {
                originalQuestion = new Question("123ffsf9f94tsfs553gfkfskfk2%%^67655222qada", null, QuestionType.TRUTH, 0, 0, 0, 2);
            }
            if (newQuestion == null)
            {
                newQuestion = new Question("123ffsf9f94tsfs553gfkfskfk2%%^67655222qada", null, QuestionType.TRUTH, 0, 0, 0, 2);
            }
            
            // PacksScreenActivity.currentPosition must be a valid index into the pack list;
            // otherwise get throws IndexOutOfBoundsException before the screen is built.
            packName = truthOrDare.getPackListData().get(PacksScreenActivity.currentPosition).getPackName();

            // Loads this pack's questions before the adapter is created, so the first draw shows
            // the right pack.
            truthOrDare.repopulateUserQuestionListData(packName);

            getSupportActionBar().setTitle(" " + packName);
            questionsListView = (ListView) findViewById(R.id.general_list_view);
            // This button is the one wired to the notation help listener at the end of onCreate.
            notationHelpButton = (Button) findViewById(R.id.add_question_button);
            emptyTextView = (TextView) findViewById(R.id.no_packs_text_view);

            // In the empty case the list keeps the visibility the layout gives it;
            // updateListVisibility sets both views after later changes.
            if (truthOrDare.getUserQuestionsListData().size() > 0)
            {
                questionsListView.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.GONE);
            }
            else
            {
                emptyTextView.setVisibility(View.VISIBLE);
            }

            emptyTextView.setTypeface(TypefaceUtils.getGlobalFace());

            // Rows may take focus while the list itself takes neither focus nor clicks, so taps
            // reach the views inside each row.
            questionsListView.setItemsCanFocus(true);
            questionsListView.setFocusable(false);
            questionsListView.setFocusableInTouchMode(false);
            questionsListView.setClickable(false);

            questionsAdapter = new QuestionsListAdapter(this);
            questionsListView.setAdapter(questionsAdapter);
            
            notationHelpButton.setOnClickListener(new NotationHelpButtonClickListener(this));
        }
    }

    /**
     * Stores the list's own Question object as originalQuestion, so EDIT later replaces exactly
     * the row the user opened.
     */
    public void questionEditButtonPressed(int p_position)
    {
        dialogState = QuestionEditorDialogType.EDIT;
        currentQuestionPosition = p_position;
        originalQuestion = truthOrDare.getUserQuestionsListData().get(p_position);
        questionEditorDialog.show(getSupportFragmentManager(), null);
    }

    public void questionDeleteButtonPressed(int p_position)
    {
        // The database row is identified by pack name and question text; the position is used only
        // to find that text in the current list.
        truthOrDare.getDBHelper().removeUserQuestions(packName, truthOrDare.getUserQuestionsListData().get(p_position).getQuestionText(), false);
        // The list is reloaded before notifyDataSetChanged so the redraw sees the shortened data;
        // visibility is updated last so an emptied pack shows its empty text.
        truthOrDare.repopulateUserQuestionListData(packName);

        questionsAdapter.notifyDataSetChanged();
        updateListVisibility();
    }

    @Override
    public void onBackPressed()
    {
        // Leaving a pack that now has zero user questions shifts the pack indices down at the
        // current pack position before returning to the packs screen.
        if (truthOrDare.getDBHelper().getNumUserQuestions(packName) == 0)
        {
            truthOrDare.shiftPackIndicesDown(PacksScreenActivity.currentPosition);
        }
        
        startActivity(new Intent(getApplicationContext(), PacksScreenActivity.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
    
    @Override
    public void onQuestionEditorPositiveClick(SherlockDialogFragment p_dialog)
    {
        // Whatever the dialog state, the list is reloaded, views refreshed and the dialog
        // dismissed after the write.
        if(dialogState == QuestionEditorDialogType.ADD)
        {
            truthOrDare.getDBHelper().setNewUserQuestion(packName, newQuestion);
        }
        else if(dialogState == QuestionEditorDialogType.EDIT)
        {
            truthOrDare.getDBHelper().replaceUserQuestion(packName, originalQuestion, newQuestion);
        }

        truthOrDare.repopulateUserQuestionListData(packName);

        questionsAdapter.notifyDataSetChanged();
        updateListVisibility();

        p_dialog.dismiss();
    }

    @Override
    public void onQuestionEditorNegativeClick(SherlockDialogFragment p_dialog)
    {
        p_dialog.dismiss();
    }

    @Override
    public void onNotationHelpPositiveClick(SherlockDialogFragment p_dialog)
    {
        p_dialog.dismiss();
    }

    /**
     * Unlike the branch in onCreate, this sets both views, so exactly one of the list and the
     * empty text is visible.
     */
    private void updateListVisibility()
    {
        if (truthOrDare.getUserQuestionsListData().size() == 0)
        {
            emptyTextView.setVisibility(View.VISIBLE);
            questionsListView.setVisibility(View.GONE);
        }
        else
        {
            emptyTextView.setVisibility(View.GONE);
            questionsListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu)
    {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.questions_setup_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem p_item)
    {

        if (p_item.getItemId() == android.R.id.home)
        {
            // The home arrow reuses back handling, so the empty-pack index shift also runs here.
            onBackPressed();
        }

        else if (p_item.getItemId() == R.id.menu_add_question)
        {
            // ADD puts the placeholder back in originalQuestion, so the duplicate check runs for
            // any text; currentQuestionPosition keeps the value from the last edit.
            dialogState = QuestionEditorDialogType.ADD;
            originalQuestion = new Question("123ffsf9f94tsfs553gfkfskfk2%%^67655222qada", null, QuestionType.TRUTH, 0, 0, 0, 2);
            questionEditorDialog.show(getSupportFragmentManager(), null);
        }
        // Returns true for every item, including unknown ids, so no item reaches the superclass.
        return true;
    }
}
