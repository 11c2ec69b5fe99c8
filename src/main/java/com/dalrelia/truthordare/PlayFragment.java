/*
 * Builds the game-setup screen: three option rows with checkboxes, a question-probability seek bar
 * and a points-to-win seek bar in expandable panels, a list of packs to play and a start button.
 * onActivityCreated finds each view, stores it in a static field and attaches listener classes
 * from the unnamed package, passing them the fragment. Those listeners reach the views through the
 * static getters. Because the fields are static, only the views of the most recently set-up
 * fragment are reachable. Nothing is found or wired if the app's database helper or preferences
 * are null.
 */
package com.dalrelia.truthordare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalrelia.truthordare.utils.ExpandablePanel;
import com.dalrelia.truthordare.utils.PlayPackListAdapter;

import unnamed.PlayStartClickListener;
import unnamed.PointsSeekListener;
import unnamed.UserQuestionsTouchForwarder;
import unnamed.ProbabilitySeekListener;
import unnamed.RandomOrderLayoutListener;
import unnamed.RandomOrderToggleClickListener;
import unnamed.RandomOrderTouchForwarder;
import unnamed.ScoreSwitchLayoutListener;
import unnamed.ScoreToggleClickListener;
import unnamed.ScoreTouchForwarder;
import unnamed.UserQuestionsLayoutListener;
import unnamed.UserQuestionsToggleClickListener;

public class PlayFragment extends Fragment {

    private final TruthOrDare truthOrDare = TruthOrDare.getInstance();
    /**
     * Static so that the static getters below can hand these views out without an instance; each
     * onActivityCreated overwrites them.
     */
    private static CheckBox userQuestionsCheckBox;
    private static CheckBox scoreCheckBox;
    private static CheckBox randomOrderCheckBox;
    private static SeekBar probabilitySeekBar;
    private static ExpandablePanel probabilityPanel;
    private static ExpandablePanel pointsPanel;
    private static ExpandablePanel optionsPanel;
    private static SeekBar pointsSeekBar;
    private static TextView pointsText;
    private static TextView probabilityText;
    private static ListView packListView;
    private static PlayPackListAdapter playPackListAdapter;
    private static Button nextButton;
    private static LinearLayout userQuestionsRow;
    private static LinearLayout scoreRow;
    private static LinearLayout randomOrderRow;

    /**
     * Both of these return the same instance field. The fragment has to be passed because
     * truthOrDare is not static here.
     */
    public static TruthOrDare getTruthOrDare(PlayFragment fragment){ return fragment.truthOrDare; }
    public static TruthOrDare getApp(PlayFragment fragment){ return fragment.truthOrDare; }
    public static CheckBox getUserQuestionsSwitch(){ return userQuestionsCheckBox; }
    public static CheckBox getScoreSwitch(){ return scoreCheckBox; }
    public static SeekBar getProbabilitySeekBar(){ return probabilitySeekBar; }
    /**
     * Note which field each getter returns: getUserQuestionsLayout gives the probability panel,
     * getScoreLayout the points panel and getRandomOrderLayout the options panel.
     */
    public static ExpandablePanel getUserQuestionsLayout(){ return probabilityPanel; }
    public static ExpandablePanel getScoreLayout(){ return pointsPanel; }
    public static SeekBar getPointsSeekBar(){ return pointsSeekBar; }
    public static TextView getProbabilityText(){ return probabilityText; }
    public static TextView getPointsText(){ return pointsText; }
    public static ExpandablePanel getRandomOrderLayout(){ return optionsPanel; }
    public static CheckBox getRandomOrderSwitch(){ return randomOrderCheckBox; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        return inflater.inflate(R.layout.fragment_play, container, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);

        // With no database helper or preferences, the static views keep whatever they held before
        // and no listeners are attached.
        if(truthOrDare.getDBHelper() == null || truthOrDare.getPreferences() == null)
            return;

        // -----------------------------------------------------
        // -------------------------VARIABLES-------------------
        // -----------------------------------------------------

        nextButton = (Button)getView().findViewById(R.id.next_button);
        userQuestionsRow = (LinearLayout)getView().findViewById(R.id.first_layout);
        userQuestionsCheckBox = (CheckBox)getView().findViewById(R.id.show_user_made_checkbox);
        probabilitySeekBar = (SeekBar)getView().findViewById(R.id.truth_or_dare_seekbar);
        probabilityText = (TextView)getView().findViewById(R.id.truth_or_dare_text);
        scoreRow = (LinearLayout)getView().findViewById(R.id.second_layout);
        scoreCheckBox = (CheckBox)getView().findViewById(R.id.score_switch_checkbox);
        pointsText = (TextView)getView().findViewById(R.id.score_switch_text);
        pointsSeekBar = (SeekBar)getView().findViewById(R.id.score_switch_seekbar);
        probabilityPanel = (ExpandablePanel)getView().findViewById(R.id.probability_panel);
        pointsPanel = (ExpandablePanel)getView().findViewById(R.id.score_switch_panel);
        optionsPanel = (ExpandablePanel)getView().findViewById(R.id.options_panel);
        randomOrderCheckBox = (CheckBox)getView().findViewById(R.id.is_random_checkbox);
        randomOrderRow = (LinearLayout)getView().findViewById(R.id.third_layout);

        try{
            // The checkboxes are made non-clickable so that taps land on the row layouts, whose
            // touch and click listeners are set below.
            userQuestionsCheckBox.setClickable(false);
            scoreCheckBox.setClickable(false);
            randomOrderCheckBox.setClickable(false);
        }catch(NullPointerException e){

        }

        packListView = (ListView)getView().findViewById(R.id.battle_pack_list_view);

        packListView.setItemsCanFocus(true);
        packListView.setFocusable(false);
        packListView.setFocusableInTouchMode(false);
        packListView.setClickable(false);
        // Along with the focus and click settings above, this leaves the row contents to take
        // input while the list neither scrolls as a container nor takes focus.
        packListView.setScrollContainer(false);

        playPackListAdapter = new PlayPackListAdapter(getActivity());

        packListView.setAdapter(playPackListAdapter);

        // Called only after setAdapter, so the adapter is already attached to the list when it
        // runs.
        GameScreenActivity.setListViewHeightBasedOnChildren(packListView);

        //Disables sound effects on the clickable rows
        scoreRow.setSoundEffectsEnabled(false);
        userQuestionsRow.setSoundEffectsEnabled(false);
        randomOrderRow.setSoundEffectsEnabled(false);

        // -----------------------------------------------------
        // -------------------------BUTTONS---------------------
        // -----------------------------------------------------

        nextButton.setOnClickListener(createNextClickListener());

        // -----------------------------------------------------
        // --------------------TOUCH-FORWARDERS-----------------
        // -----------------------------------------------------

        scoreRow.setOnTouchListener(new ScoreTouchForwarder(this));
        // Each row gets both a touch forwarder and a click listener, each built on this fragment.
        scoreRow.setOnClickListener(new ScoreToggleClickListener(this));

        userQuestionsRow.setOnTouchListener(new UserQuestionsTouchForwarder(this));
        userQuestionsRow.setOnClickListener(new UserQuestionsToggleClickListener(this));

        randomOrderRow.setOnTouchListener(new RandomOrderTouchForwarder(this));
        randomOrderRow.setOnClickListener(new RandomOrderToggleClickListener(this));

        // -----------------------------------------------------
        // -----------------EXPANDABLE-PANEL-LAYOUT-------------
        // -------------------------LISTENERS-------------------
        // -----------------------------------------------------

        probabilityPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ScoreSwitchLayoutListener(this));

        // Global layout listeners run on every layout pass of the view tree, not just once, for as
        // long as they stay registered.
        pointsPanel.getViewTreeObserver().addOnGlobalLayoutListener(new UserQuestionsLayoutListener(this));

        optionsPanel.getViewTreeObserver().addOnGlobalLayoutListener(new RandomOrderLayoutListener(this));

        //Just, um, making sure the initial values are correct
        probabilityText.setText(Html.fromHtml("Question probability: <b>" + ((probabilitySeekBar.getProgress()+1)*10) + "%</b>"));
        // Both labels are filled from the current progress before the seek listeners are attached.
        // Probability is (progress+1)*10 percent, so progress 0 gives 10% and 9 gives 100%. Points
        // are (progress+1)*5+5, so progress 0 gives 10 and 3 gives 25.
        pointsText.setText(Html.fromHtml("Points needed to win: <b>" + ((pointsSeekBar.getProgress()+1)*5 + 5) + "</b>"));

        // -----------------------------------------------------
        // -------------------------SEEKBARS--------------------
        // -----------------------------------------------------

        probabilitySeekBar.setOnSeekBarChangeListener(new ProbabilitySeekListener(this));

        pointsSeekBar.setOnSeekBarChangeListener(new PointsSeekListener(this));
    }

    private View.OnClickListener createNextClickListener(){

        return new PlayStartClickListener(this);
    }

    public void updateViews(){
    }
}
