/*
 * Shows a form for adding or editing a user truth-or-dare question and reports the outcome to the
 * host activity. onAttach binds the host as the callback target before onCreateDialog builds the
 * views. onCreateDialog reads the mode and list position from static fields on
 * QuestionsScreenActivity, and in edit mode it fills the form from the singleton's user question
 * list. Radio, seek bar and button events are handled by separate listener classes that receive
 * this dialog and can reach its views through the static accessors. A cancel is reported to the
 * host through its negative callback.
 */
package com.dalrelia.truthordare.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.dalrelia.truthordare.QuestionsScreenActivity;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.utils.TypefaceUtils;

import unnamed.QuestionCancelClickListener;
import unnamed.QuestionEditorMinPlayersSeekListener;
import unnamed.QuestionEditorPointsSeekListener;
import unnamed.QuestionEditorRadioListener;
import unnamed.QuestionSaveClickListener;

public class QuestionEditorDialog extends SherlockDialogFragment {

	/**
	 * Host activity, set in onAttach, which runs before onCreateDialog, so the callbacks have a
	 * target once the dialog exists.
	 */
	private QuestionEditorListener listener;

	/**
	 * Kept so getDialog can hand the built dialog to outside code.
	 */
	private Dialog dialog;

	private TextView titleText;
	private EditText questionText;
	private TextView pointsText;
	private Button positiveButton;
	private Button negativeButton;
	private RadioGroup typeGroup;
	private RadioButton dareRadioButton;
	private RadioButton truthRadioButton;
	private TextView typeLabel;
	private TextView minPlayersText;
	private SeekBar pointsSeekBar;
	private SeekBar minPlayersSeekBar;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the QuestionEditorListener so we can send events to the
			// host
			listener = (QuestionEditorListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
					+ " must implement QuestionEditorDialogListener");
		}
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touching outside does not dismiss the form, but the back key can still cancel it, which
		// lands in onCancel.
		dialog = new Dialog(getSherlockActivity(), R.style.CustomDialogTheme);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.question_editor_layout);

		titleText = (TextView) dialog.findViewById(R.id.editor_title_text);
		questionText = (EditText) dialog
				.findViewById(R.id.editor_question_edittext);
		pointsText = (TextView) dialog.findViewById(R.id.editor_points_text);
		positiveButton = (Button) dialog.findViewById(R.id.positive_button);
		negativeButton = (Button) dialog.findViewById(R.id.negative_button);
		typeGroup = (RadioGroup) dialog
				.findViewById(R.id.editor_type_radio_group);
		truthRadioButton = (RadioButton) dialog
				.findViewById(R.id.editor_truth_radio);
		dareRadioButton = (RadioButton) dialog
				.findViewById(R.id.editor_dare_radio);
		typeLabel = (TextView) dialog.findViewById(R.id.editor_type_text);
		minPlayersText = (TextView) dialog
				.findViewById(R.id.editor_min_players_text);
		pointsSeekBar = (SeekBar) dialog.findViewById(R.id.editor_points_seek);
		minPlayersSeekBar = (SeekBar) dialog
				.findViewById(R.id.editor_min_players_seek);

		positiveButton.setTypeface(TypefaceUtils.getGlobalFace());
		negativeButton.setTypeface(TypefaceUtils.getGlobalFace());
		titleText.setTypeface(TypefaceUtils.getGlobalFace());
		truthRadioButton.setTypeface(TypefaceUtils.getGlobalFace());
		dareRadioButton.setTypeface(TypefaceUtils.getGlobalFace());
		pointsText.setTypeface(TypefaceUtils.getGlobalFace());
		questionText.setTypeface(TypefaceUtils.getGlobalFace());
		typeLabel.setTypeface(TypefaceUtils.getGlobalFace());
		minPlayersText.setTypeface(TypefaceUtils.getGlobalFace());

		// The mode and position come from static fields, so they must be set before the dialog is
		// shown; in EDIT mode the position must be a valid index in the user question list.
		if (QuestionsScreenActivity.dialogState == QuestionEditorDialogType.ADD)
			titleText.setText("New Question");
		else {
			titleText.setText("Change Question");
			Question currentQuestion = TruthOrDare
					.getInstance()
					.getUserQuestionsListData()
					.get(QuestionsScreenActivity.currentQuestionPosition);
			// Only DARE is checked here; for any other type the radio group keeps the selection
			// set by its layout.
			if (currentQuestion.getQuestionType() == Question.QuestionType.DARE)
				dareRadioButton.setChecked(true);
			// Seek bars start at zero, so the stored values are shifted: 5 points becomes progress
			// 4, and a minimum of 3 players becomes progress 1. The labels below add the offsets
			// back.
			pointsSeekBar.setProgress(currentQuestion.getPoints() - 1);
			minPlayersSeekBar.setProgress(currentQuestion.getMinPeople() - 2);
			questionText.setText(currentQuestion.getQuestionText());
		}
		// Runs after the prefill so the hint names the type that is actually checked, e.g. "Enter
		// new dare" when editing a dare.
		questionText.setHint("Enter new "
				+ getTypeName(typeGroup.getCheckedRadioButtonId(), dialog));
		// Puts the cursor after any prefilled text.
		questionText.setSelection(questionText.length());

		typeGroup
				.setOnCheckedChangeListener(new QuestionEditorRadioListener(
						this));
		// The progress was set before any change listener was attached, so this label is filled in
		// here; progress 0 shows "Points: 1".
		pointsText
				.setText(Html.fromHtml("Points: <b>"
						+ (pointsSeekBar.getProgress() + 1) + "</b>"));

		pointsSeekBar
				.setOnSeekBarChangeListener(new QuestionEditorPointsSeekListener(
						this));
		// Uses the same offset as the prefill: progress 0 shows a minimum of 2 players.
		minPlayersText
				.setText(Html
						.fromHtml("Minimum players needed: <b>"
								+ (minPlayersSeekBar.getProgress() + 2)
								+ "</b>"));

		minPlayersSeekBar
				.setOnSeekBarChangeListener(new QuestionEditorMinPlayersSeekListener(
						this));

		positiveButton.setOnClickListener(new QuestionSaveClickListener(this));
		negativeButton.setOnClickListener(new QuestionCancelClickListener(this));
		return dialog;
	}
	
	/**
	 * A back-key cancel is reported to the host as a negative click.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		listener.onQuestionEditorNegativeClick(this);
	}

	/**
	 * These static accessors expose private state to any caller holding an editor, such as the
	 * listener objects created in onCreateDialog.
	 */
	public static QuestionEditorListener getListener(QuestionEditorDialog editor) {
		return editor.listener;
	}

	public static String getTypeName(QuestionEditorDialog editor, int id, Dialog dialog) {
		return editor.getTypeName(id, dialog);
	}

	/**
	 * Looks up the radio button by id in the given dialog and maps its label: exactly "Truth"
	 * gives "truth", and any other label gives "dare".
	 */
	private String getTypeName(int id, Dialog dialog) {
		RadioButton currentRadio = (RadioButton) dialog
				.findViewById(id);
		return (currentRadio.getText().toString().equals("Truth")) ? "truth"
				: "dare";
	}

	public static RadioButton getTruthRadioButton(QuestionEditorDialog editor) {
		return editor.truthRadioButton;
	}

	public static EditText getQuestionText(QuestionEditorDialog editor) {
		return editor.questionText;
	}

	public static TextView getPointsText(QuestionEditorDialog editor) {
		return editor.pointsText;
	}
	
	public static TextView getMinPlayersText(QuestionEditorDialog editor) {
		return editor.minPlayersText;
	}

	public static SeekBar getPointsSeekBar(QuestionEditorDialog editor) {
		return editor.pointsSeekBar;
	}
	
	public static SeekBar getMinPlayersSeekBar(QuestionEditorDialog editor) {
		return editor.minPlayersSeekBar;
	}

	public static Dialog getDialog(QuestionEditorDialog editor) {
		return editor.dialog;
	}

	/**
	 * ADD shows an empty form titled "New Question"; EDIT fills the form from the selected user
	 * question.
	 */
	public enum QuestionEditorDialogType {

		ADD, EDIT;
	}

	/**
	 * Implemented by the host activity; each method receives the dialog fragment that raised the
	 * event.
	 */
	public interface QuestionEditorListener {

		public void onQuestionEditorPositiveClick(SherlockDialogFragment editor);

		public void onQuestionEditorNegativeClick(SherlockDialogFragment editor);
	}
}
