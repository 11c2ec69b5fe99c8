/*
 * Asks whether to resume a saved game, showing the save date, game mode and player count, and
 * reports the choice to the host activity through RestoreGameListener. The date and mode come from
 * the singleton's shared preferences and the count from its live state, so the save must be
 * written before this dialog is created. onAttach binds the host first; the button listener
 * objects reach it through getListener, and a back-key cancel counts as declining.
 */
package com.dalrelia.truthordare.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.TypefaceUtils;

import unnamed.RestoreNegativeClickListener;
import unnamed.RestorePositiveClickListener;

public class RestoreGameDialog extends SherlockDialogFragment {

	private Button positiveButton;
	private Button negativeButton;
	private RestoreGameListener listener;
	private TextView titleText;
	private TextView playerCountText;
	private TextView modeText;
	private TextView lastSavedText;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Unlike the scores and win dialogs, this one stays cancelable, so the back key reaches
		// onCancel.
		Dialog dialog = new Dialog(getSherlockActivity(), R.style.CustomDialogTheme);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.restore_dialog_layout);

		positiveButton = (Button) dialog
				.findViewById(R.id.positive_button);
		negativeButton = (Button) dialog
				.findViewById(R.id.negative_button);
		titleText = (TextView) dialog.findViewById(R.id.restore_text);
		lastSavedText = (TextView) dialog
				.findViewById(R.id.restore_last_saved_text);
		modeText = (TextView) dialog
				.findViewById(R.id.restore_game_mode_text);
		playerCountText = (TextView) dialog
				.findViewById(R.id.restore_player_count_text);

		titleText.setTypeface(TypefaceUtils.getGlobalFace());
		positiveButton.setTypeface(TypefaceUtils.getGlobalFace());
		negativeButton.setTypeface(TypefaceUtils.getGlobalFace());
		lastSavedText.setTypeface(TypefaceUtils.getGlobalFace());
		modeText.setTypeface(TypefaceUtils.getGlobalFace());
		playerCountText.setTypeface(TypefaceUtils.getGlobalFace());

		// The save date is stored as a ready-made string under the key named by
		// R.string.save_date; if that entry is absent, the label reads "Date Error!".
		lastSavedText
				.setText(TruthOrDare
						.getInstance()
						.getPreferences()
						.getString(
								getResources().getString(R.string.save_date),
								"Date Error!"));
		// The mode is stored as an int under R.string.save_mode and turned into a QuestionMode to
		// get its display name; a missing entry passes -1 to getMode.
		modeText.setText("Game Mode: "
				+ QuestionMode.getMode(
						TruthOrDare
								.getInstance()
								.getPreferences()
								.getInt(getResources().getString(
										R.string.save_mode), -1)).getName());
		// The player count comes from the live singleton, not from preferences.
		playerCountText.setText("Number of players: "
				+ String.valueOf(TruthOrDare.getInstance().getPlayerCount()));

		positiveButton
				.setOnClickListener(new RestorePositiveClickListener(this));

		negativeButton
				.setOnClickListener(new RestoreNegativeClickListener(this));
		return dialog;
	}

	public static RestoreGameListener getListener(RestoreGameDialog dialog) {
		return dialog.listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the RestoreGameListener so we can send events to the
			// host
			listener = (RestoreGameListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
					+ " must implement RestoreGameDialogListener");
		}
	}

	/**
	 * A cancel is reported through the host's negative callback, the same one declared for
	 * declining.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		listener.onRestoreDialogNegativeClick(this);
	}

	public interface RestoreGameListener {
		public void onRestoreDialogPositiveClick(SherlockDialogFragment dialog);

		public void onRestoreDialogNegativeClick(SherlockDialogFragment dialog);
	}
}
