package com.dalrelia.truthordare.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrelia.truthordare.PacksScreenActivity;
import com.dalrelia.truthordare.PacksScreenActivity.DialogType;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.utils.TypefaceUtils;

import unnamed.EditPackNameNegativeListener;
import unnamed.EditPackNamePositiveListener;

/* 
 * EditPackNameDialog is a Dialog Fragment used for editing the question pack name
 * in one of two ways: renaming an existing question pack, or naming a new
 * question pack.
 */
public class EditPackNameDialog extends DialogFragment {
	// Reference to current event listener
	public static EditPackListener getListener(EditPackNameDialog d)
	{
		// Static accessor so click listeners built with this dialog can reach the host. Returns
		// null until onAttach has run.
		return d.listener;
	}

	// Reference to the dialog TextView - shows the type of edit
	private TextView messageText;
	// Reference to the user input EditText
	private EditText nameInput;
	// Reference to the current question pack's name
	private String packName;
	// Reference to the current event listener
	private EditPackListener listener;
	// Button references
	private Button positiveButton, negativeButton;

	// Reference to the user input EditText
	public static EditText getNameInput(EditPackNameDialog d)
	{
		// Exposes the input so code holding this dialog can read the typed name. Null until
		// onCreateDialog has run.
		return d.nameInput;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// Check if the parent Activity has implemented the Dialog Listener interface
		try {
			// Instantiate the EditPackNameDialogListener object so we can send events to the host
			listener = (EditPackListener) activity;
		} 
		catch (ClassCastException e) {
			// The Activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement EditPackNameDialogListener");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Build the Dialog object with the custom style
		Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		// Do not allow user to dismiss Dialog by clicking outside of its content view
		dialog.setCanceledOnTouchOutside(false);
		// Set the content view to our custom layout
		dialog.setContentView(R.layout.dialog_edit_pack);

		// Instantiate the Button objects with their associated root tags
		positiveButton = (Button) dialog.findViewById(R.id.positiveButton);
		negativeButton = (Button) dialog.findViewById(R.id.negativeButton);
		// Instantiate the TextView object with its associated root tag
		messageText = (TextView) dialog.findViewById(R.id.message);
		// Instantiate the EditText object with its associated root tag
		nameInput = (EditText) dialog.findViewById(R.id.nameInput);
		// Set the global font typeface to the TextView and Button objects
		nameInput.setTypeface(TypefaceUtils.getGlobalFace());
		positiveButton.setTypeface(TypefaceUtils.getGlobalFace());
		negativeButton.setTypeface(TypefaceUtils.getGlobalFace());
		messageText.setTypeface(TypefaceUtils.getGlobalFace());

		/*
		 * Check the current dialog type set on the Packs Screen. If editing an
		 * existing question pack's name, modify the dialog for editing and display
		 * the dialog with the current ArrayList position question pack's name
		 * inside of the EditText.
		 */
		if(PacksScreenActivity.dialogType == DialogType.EDIT) {
			// The mode is read from static fields on PacksScreenActivity at creation time, not
			// from fragment arguments. In EDIT mode currentPosition must index an existing entry
			// of the pack list, or get() throws IndexOutOfBoundsException. Selecting
			// packName.length() puts the cursor after the last character: a name of "Dares" gives
			// position 5.
			messageText.setText("Rename question pack");
			// Store name of pack into String variable - use global ArrayList
			packName = TruthOrDare.getInstance().getPackListData().get(
					PacksScreenActivity.currentPosition).getPackName();
			// Set the EditText to the question pack's name
			nameInput.setText(packName);
			// Set the cursor to the end of the EditText
			nameInput.setSelection(packName.length());
		}
		// Otherwise, assume we're creating a new pack and set the dialog modifications
		// accordingly.
		else {
			// Any dialogType other than EDIT is treated as naming a new pack.
			messageText.setText("New question pack");
			// New packs start with an empty field rather than a suggested name.
			nameInput.setText("");
		}

		// Assign a click listener to the positive Button
		positiveButton.setOnClickListener(new EditPackNamePositiveListener(this));
		// Assign a click listener to the negative (cancel) Button
		negativeButton.setOnClickListener(new EditPackNameNegativeListener(this));

		// Finally, return the Dialog object
		return dialog;
	}

	/**
	 * A back-key cancel is reported as a negative click, the same as pressing the cancel button.
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		listener.onEditPackNameNegativeClick(this);
	}

	/**
	 * Host Activities must implement this, or onAttach throws. The positive callback carries the
	 * name text along with the fragment.
	 */
	public interface EditPackListener {
		public void onEditPackNamePositiveClick(DialogFragment dialog,
				String text);
		public void onEditPackNameNegativeClick(DialogFragment dialog);
	}
}
