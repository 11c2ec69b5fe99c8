package com.dalrelia.truthordare.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.utils.TypefaceUtils;

import unnamed.BackToMenuNegativeListener;
import unnamed.BackToMenuPositiveListener;

/*
 * BackToMenuDialog is a Dialog Fragment asking the user to confirm going
 * back to the menu. The answer is passed on to the host Activity through
 * the BackToMenuListener interface.
 */
public class BackToMenuDialog extends SherlockDialogFragment {
	public static BackToMenuListener getListener(BackToMenuDialog d)
	{
		// Static accessor so click listeners built with this dialog can reach the host. Returns
		// null until onAttach has run.
		return d.listener;
	}

	// TextView object to display the message
	private TextView messageText;
	// Reference to the host Activity
	private BackToMenuListener listener;
	// Button objects to confirm or cancel
	private Button positiveButton, negativeButton;

	@Override
	public void onAttach(Activity activity)
	{
		// The fragment lifecycle runs onAttach before onCreateDialog, so listener is set before
		// any button exists to be clicked.
		super.onAttach(activity);

		// Check if the parent Activity has implemented the Dialog Listener interface
		try {
			// Instantiate the BackToMenuDialogListener object so we can send
			// events to the host
			listener = (BackToMenuListener) activity;
		} 
		catch (ClassCastException e) {
			// The Activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement BackToMenuDialogListener");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		// Create an instance of the Dialog with the custom style
		Dialog dialog = new Dialog(getSherlockActivity(), R.style.CustomDialogTheme);
		// Do not allow user to dismiss Dialog by clicking outside of its content view
		dialog.setCanceledOnTouchOutside(false);
		// Set the content view to our custom layout
		dialog.setContentView(R.layout.dialog_back_to_menu);

		// Instantiate the Button objects with their associated root tags
		positiveButton = (Button) dialog.findViewById(R.id.positiveButton);
		negativeButton = (Button) dialog.findViewById(R.id.negativeButton);
		// Instantiate the TextView object with its associated root tag
		messageText = (TextView) dialog.findViewById(R.id.backToMenuText);
		// Set the global font typeface to the TextView and Button objects
		messageText.setTypeface(TypefaceUtils.getGlobalFace());
		positiveButton.setTypeface(TypefaceUtils.getGlobalFace());
		negativeButton.setTypeface(TypefaceUtils.getGlobalFace());

		// Assign a click listener to the positive Button
		positiveButton.setOnClickListener(new BackToMenuPositiveListener(this));
		// Assign a click listener to the negative Button
		negativeButton.setOnClickListener(new BackToMenuNegativeListener(this));

		// Finally, return the Dialog object
		return dialog;
	}

	/**
	 * Host Activities must implement this, or onAttach throws. Each callback gets the fragment so
	 * the host knows which dialog sent it. This class has no onCancel override, so a back-key
	 * cancel reaches neither callback.
	 */
	public interface BackToMenuListener {
		public void onDialogPositiveClick(SherlockDialogFragment dialog);
		public void onDialogNegativeClick(SherlockDialogFragment dialog);
	}
}
