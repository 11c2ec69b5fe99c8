/*
 * Announces the winner and waits for the user to confirm, then notifies the host activity through
 * WinDialogListener. The name shown is that of the current player when the dialog is created, so
 * the winning turn must still be current at that moment.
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

import unnamed.WinPositiveClickListener;

public class WinDialog extends SherlockDialogFragment {

	private WinDialogListener listener;

	private Button okButton;
	private TextView winnerText;
	private final TruthOrDare truthOrDare = TruthOrDare.getInstance();

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Dialog dialog = new Dialog(getSherlockActivity(), R.style.CustomDialogTheme);
		dialog.setCanceledOnTouchOutside(false);
		// Neither outside touches nor the back key close it; the way out is the OK button, whose
		// listener reaches the host through getListener.
		this.setCancelable(false);
		dialog.setContentView(R.layout.win_layout);
		
		winnerText = (TextView) dialog
				.findViewById(R.id.win_text);
		// Shows the winner's name followed by "!".
		winnerText.setText(truthOrDare.getCurrentPlayer()
				.getPlayerName() + "!");
		okButton = (Button) dialog.findViewById(R.id.win_positive_button);
		okButton.setOnClickListener(new WinPositiveClickListener(this));
		return dialog;
	}

	public static WinDialogListener getListener(WinDialog dialog) {
		return dialog.listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the WinDialogListener so we can send events to the
			// host
			listener = (WinDialogListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
					+ " must implement WinDialogListener");
		}
	}

	/**
	 * Any cancel still counts as confirming the win.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		listener.onWinDialogPositiveClick(this);
	}

	public interface WinDialogListener {
		public void onWinDialogPositiveClick(SherlockDialogFragment dialog);
	}
}
