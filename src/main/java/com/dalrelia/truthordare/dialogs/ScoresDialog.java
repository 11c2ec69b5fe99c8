/*
 * Shows each player's score in a list together with the points target, and tells the host activity
 * when the user closes it. Neither an outside touch nor the back key dismisses it, so the OK
 * button is the way out; its listener reaches the host through getListener. The singleton is
 * captured when the fragment is constructed and is read for the score settings while the view is
 * built.
 */
package com.dalrelia.truthordare.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.utils.ScoreListAdapter;

import unnamed.ScoresPositiveClickListener;

public class ScoresDialog extends SherlockDialogFragment {

	private ScoresDialogListener listener;

	private TextView pointsText;
	private ListView scoresList;
	private Button okButton;
	private ScoreListAdapter adapter;
	/**
	 * Captured at construction; onCreateDialog reads the score settings from it.
	 */
	private final TruthOrDare truthOrDare = TruthOrDare.getInstance();

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Dialog dialog = new Dialog(getSherlockActivity(),  R.style.CustomDialogTheme);
		dialog.setCanceledOnTouchOutside(false);
		// Makes the fragment non-cancelable, so the back key does not close it either.
		this.setCancelable(false);
		dialog.setContentView(R.layout.scores_layout);

		pointsText = (TextView) dialog
				.findViewById(R.id.points_needed_text);
		// When scoring is off, no target is shown: with a target of 20 the text would read "Points
		// needed to win: 20", but with scoring off it reads "Points are disabled".
		if (truthOrDare.isScoreEnabled())
			pointsText.setText("Points needed to win: "
					+ truthOrDare
							.getPointsNeededToWin());
		else
			pointsText.setText("Points are disabled");

		scoresList = (ListView) dialog.findViewById(R.id.player_list);
		okButton = (Button) dialog.findViewById(R.id.positive_button);
		pointsText = (TextView) dialog
				.findViewById(R.id.points_needed_text);
		if (truthOrDare.isScoreEnabled())
			pointsText.setText("Points needed to win: "
					+ truthOrDare
							.getPointsNeededToWin());
		else
			pointsText.setText("Points are disabled");

		scoresList = (ListView) dialog.findViewById(R.id.player_list);
		okButton = (Button) dialog.findViewById(R.id.positive_button);
		// Focusable views inside the rows may take focus, while the list itself takes none, so
		// touches go to the row contents.
		scoresList.setItemsCanFocus(true);
		scoresList.setFocusable(false);
		scoresList.setFocusableInTouchMode(false);
		adapter = new ScoreListAdapter(getActivity());
		scoresList.setAdapter(adapter);
		// Called after the adapter is set, so the list's height is worked out from the adapter's
		// rows.
		GameScreenActivity.setListViewHeightBasedOnChildren(scoresList);
		okButton.setOnClickListener(new ScoresPositiveClickListener(this));
		GameScreenActivity.setListViewHeightBasedOnChildren(scoresList);
		return dialog;
	}

	public static ScoresDialogListener getListener(ScoresDialog dialog) {
		return dialog.listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the ScoresDialogListener so we can send events to the
			// host
			listener = (ScoresDialogListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
					+ " must implement ScoresDialogListener");
		}
	}

	/**
	 * Any cancel goes to the same callback as the OK button.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		listener.onScoresDialogPositiveClick(this);
	}

	public interface ScoresDialogListener {
		public void onScoresDialogPositiveClick(SherlockDialogFragment dialog);
	}
}
