package com.dalrelia.truthordare.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.utils.TypefaceUtils;

import unnamed.ConfirmPackDeleteNegativeListener;
import unnamed.ConfirmPackDeletePositiveListener;

/*
 * ConfirmPackDeleteDialog is a Dialog Fragment confirming that the user
 * actually wants to delete a question pack.
 */
public class ConfirmPackDeleteDialog extends DialogFragment {
	public static ConfirmPackDeleteListener getListener(ConfirmPackDeleteDialog d)
	{
		// Static accessor so click listeners built with this dialog can reach the host. Returns
		// null until onAttach has run.
		return d.listener;
	}

	// TextView object to display the message
	private TextView messageText;
	// Reference to the host Activity
	private ConfirmPackDeleteListener listener;
	// Button objects to confirm or cancel
	private Button positiveButton, negativeButton;

	@Override
	public void onAttach(Activity activity)
	{
		// onAttach runs before onCreateDialog and onCancel, so listener is set by the time either
		// of them uses it.
		super.onAttach(activity);

		// Check if the parent Activity has implemented the Dialog Listener interface
		try {
			// Instantiate the ConfirmPackDeleteDialogListener object so we can send
			// events to the host
			listener = (ConfirmPackDeleteListener) activity;
		}
		catch (ClassCastException e){
			// The Activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
					+ " must implement ConfirmPackDeleteDialogListener");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Create an instance of the Dialog with the custom style
		Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		// Do not allow user to dismiss Dialog by clicking outside of its content view
		dialog.setCanceledOnTouchOutside(false);
		// Set the content view to our custom layout
		dialog.setContentView(R.layout.dialog_confirm_pack_delete);

		// Instantiate the Button objects with their associated root tags
		positiveButton = (Button) dialog.findViewById(R.id.positiveButton);
		negativeButton = (Button) dialog.findViewById(R.id.negativeButton);
		// Instantiate the TextView object with its associated root tag
		messageText = (TextView) dialog.findViewById(R.id.message);
		// Set the global font typeface to the TextView and Button objects
		messageText.setTypeface(TypefaceUtils.getGlobalFace());
		positiveButton.setTypeface(TypefaceUtils.getGlobalFace());
		negativeButton.setTypeface(TypefaceUtils.getGlobalFace());

		// Assign a click listener to the positive Button
		positiveButton.setOnClickListener(new ConfirmPackDeletePositiveListener(this));
		// Assign a click listener to the negative (cancellation) Button
		negativeButton.setOnClickListener(new ConfirmPackDeleteNegativeListener(this));

		// Finally, return the Dialog object
		return dialog;
	}

	/**
	 * Outside touches are disabled, so a cancel comes from the back key. It is reported as a
	 * negative click, so the host sees the same result as pressing the cancel button.
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		listener.onConfirmPackDeleteNegativeClick(this);
	}

	/**
	 * Host Activities must implement this, or onAttach throws with the message above. The negative
	 * callback also runs on cancel.
	 */
	public interface ConfirmPackDeleteListener
	{
		public void onConfirmPackDeletePositiveClick(DialogFragment dialog);
		public void onConfirmPackDeleteNegativeClick(DialogFragment dialog);
	}
}
