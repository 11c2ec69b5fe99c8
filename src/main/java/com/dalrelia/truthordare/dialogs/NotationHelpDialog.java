package com.dalrelia.truthordare.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.utils.ExpandablePanel;
import com.dalrelia.truthordare.utils.TypefaceUtils;

import unnamed.NotationHelpPositiveListener;
import unnamed.NotationHelpFirstHeaderTouchListener;
import unnamed.NotationHelpFifthToggleListener;
import unnamed.NotationHelpFirstToggleListener;
import unnamed.NotationHelpSecondHeaderTouchListener;
import unnamed.NotationHelpSecondToggleListener;
import unnamed.NotationHelpThirdHeaderTouchListener;
import unnamed.NotationHelpThirdToggleListener;
import unnamed.NotationHelpFourthHeaderTouchListener;
import unnamed.NotationHelpFourthToggleListener;
import unnamed.NotationHelpFifthHeaderTouchListener;

/**
 * The header layouts take OnTouchListeners, which this lint check flags. The suppression covers
 * the whole class.
 */
@SuppressLint("ClickableViewAccessibility")
public class NotationHelpDialog extends SherlockDialogFragment {
	// Reference to current event listener
	public static NotationHelpListener getListener(NotationHelpDialog d)
	{
		// Static accessor so click listeners built with this dialog can reach the host. Returns
		// null until onAttach has run.
		return d.listener;
	}
	// Reference to the dialog TextView - shows the notation help info
	private TextView messageText;
	// Reference to current event listener
	private NotationHelpListener listener;
	// Button references
	private Button positiveButton;
	// First panel items
	private ImageButton firstToggleButton;
	/**
	 * Each of the five panels has three parts: a header layout that takes touches, a toggle
	 * ImageButton, and the ExpandablePanel itself.
	 */
	private LinearLayout firstHeader;
	private ExpandablePanel firstPanel;
	// Second panel items
	private ImageButton secondToggleButton;
	private LinearLayout secondHeader;
	private ExpandablePanel secondPanel;
	// Third panel items
	private ImageButton thirdToggleButton;
	private LinearLayout thirdHeader;
	private ExpandablePanel thirdPanel;
	// Fourth panel items
	private ImageButton fourthToggleButton;
	private LinearLayout fourthHeader;
	private ExpandablePanel fourthPanel;
	// Fifth panel items
	private ImageButton fifthToggleButton;
	private LinearLayout fifthHeader;
	private ExpandablePanel fifthPanel;

	// Open and Closed Drawable references
	private Drawable firstOpenIcon, firstClosedIcon;
	private Drawable secondOpenIcon, secondClosedIcon;
	private Drawable thirdOpenIcon, thirdClosedIcon;
	private Drawable fourthOpenIcon, fourthClosedIcon;
	private Drawable fifthOpenIcon, fifthClosedIcon;

	/**
	 * These static accessors give the touch and toggle listeners, which are constructed with this
	 * dialog, access to the views and icons they work on. All of them return null until
	 * onCreateDialog has run.
	 */
	public static ImageButton getFirstToggleButton(NotationHelpDialog d) {
		return d.firstToggleButton;
	}

	public static ExpandablePanel getFirstPanel(NotationHelpDialog d) {
		return d.firstPanel;
	}

	public static ImageButton getSecondToggleButton(NotationHelpDialog d) {
		return d.secondToggleButton;
	}

	public static ExpandablePanel getSecondPanel(NotationHelpDialog d) {
		return d.secondPanel;
	}

	public static ImageButton getThirdToggleButton(NotationHelpDialog d) {
		return d.thirdToggleButton;
	}

	public static ExpandablePanel getThirdPanel(NotationHelpDialog d) {
		return d.thirdPanel;
	}

	public static ImageButton getFourthToggleButton(NotationHelpDialog d) {
		return d.fourthToggleButton;
	}

	public static ExpandablePanel getFourthPanel(NotationHelpDialog d) {
		return d.fourthPanel;
	}

	public static ImageButton getFifthToggleButton(NotationHelpDialog d) {
		return d.fifthToggleButton;
	}

	public static ExpandablePanel getFifthPanel(NotationHelpDialog d) {
		return d.fifthPanel;
	}

	public static Drawable getFirstOpenIcon(NotationHelpDialog d) {
		return d.firstOpenIcon;
	}

	public static Drawable getFirstClosedIcon(NotationHelpDialog d) {
		return d.firstClosedIcon;
	}

	public static Drawable getSecondOpenIcon(NotationHelpDialog d) {
		return d.secondOpenIcon;
	}

	public static Drawable getSecondClosedIcon(NotationHelpDialog d) {
		return d.secondClosedIcon;
	}

	public static Drawable getThirdOpenIcon(NotationHelpDialog d) {
		return d.thirdOpenIcon;
	}

	public static Drawable getThirdClosedIcon(NotationHelpDialog d) {
		return d.thirdClosedIcon;
	}

	public static Drawable getFourthOpenIcon(NotationHelpDialog d) {
		return d.fourthOpenIcon;
	}

	public static Drawable getFourthClosedIcon(NotationHelpDialog d) {
		return d.fourthClosedIcon;
	}

	public static Drawable getFifthOpenIcon(NotationHelpDialog d) {
		return d.fifthOpenIcon;
	}

	public static Drawable getFifthClosedIcon(NotationHelpDialog d) {
		return d.fifthClosedIcon;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// Check if the parent Activity has implemented the Dialog Listener interface
		try {
			// Instantiate the NotationHelpDialogListener object so we can send events to the host
			listener = (NotationHelpListener) activity;
		} 
		catch (ClassCastException e) {
			// The Activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
					+ " must implement NotationHelpDialogListener");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Build the Dialog object with the custom style
		Dialog dialog = new Dialog(getSherlockActivity(), R.style.CustomDialogTheme);
		// Do not allow user to dismiss Dialog by clicking outside of its content view
		dialog.setCanceledOnTouchOutside(false);
		// Set the content view to our custom layout
		dialog.setContentView(R.layout.dialog_notation_help);

		// Instantiate the Button objects with their associated root tags
		positiveButton = (Button) dialog.findViewById(R.id.positiveButton);
		// Instantiate the TextView object with its associated root tag
		messageText = (TextView) dialog.findViewById(R.id.message);
		// Instantiate the toggle buttons and panel objects
		firstToggleButton = (ImageButton) dialog.findViewById(R.id.firstToggleButton);
		// findViewById returns null for an id missing from the layout. Every header, button and
		// panel id must therefore exist, or the listener assignments below throw
		// NullPointerException.
		firstHeader = (LinearLayout) dialog.findViewById(R.id.firstHeader);
		firstPanel = (ExpandablePanel) dialog.findViewById(R.id.firstPanel);
		secondToggleButton = (ImageButton) dialog.findViewById(R.id.secondToggleButton);
		secondHeader = (LinearLayout) dialog.findViewById(R.id.secondHeader);
		secondPanel = (ExpandablePanel) dialog.findViewById(R.id.secondPanel);
		thirdToggleButton = (ImageButton) dialog.findViewById(R.id.thirdToggleButton);
		thirdHeader = (LinearLayout) dialog.findViewById(R.id.thirdHeader);
		thirdPanel = (ExpandablePanel) dialog.findViewById(R.id.thirdPanel);
		fourthToggleButton = (ImageButton) dialog.findViewById(R.id.fourthToggleButton);
		fourthHeader = (LinearLayout) dialog.findViewById(R.id.fourthHeader);
		fourthPanel = (ExpandablePanel) dialog.findViewById(R.id.fourthPanel);
		fifthToggleButton = (ImageButton) dialog.findViewById(R.id.fifthToggleButton);
		fifthHeader = (LinearLayout) dialog.findViewById(R.id.fifthHeader);
		fifthPanel = (ExpandablePanel) dialog.findViewById(R.id.fifthPanel);

		// Set the global font typeface to the TextView and Button objects
		positiveButton.setTypeface(TypefaceUtils.getGlobalFace());
		// messageText only gets a typeface here. Its content is never set in this class.
		messageText.setTypeface(TypefaceUtils.getGlobalFace());

		// Instantiate the open and closed ImageButton Drawable references
		firstOpenIcon = getResources().getDrawable(R.drawable.notation_open);
		// All five panels use the same pair of resources for their open and closed icons. All ten
		// are loaded before the listeners that read them are attached.
		firstClosedIcon = getResources().getDrawable(R.drawable.notation_closed);
		secondOpenIcon = getResources().getDrawable(R.drawable.notation_open);
		secondClosedIcon = getResources().getDrawable(R.drawable.notation_closed);
		thirdOpenIcon = getResources().getDrawable(R.drawable.notation_open);
		thirdClosedIcon = getResources().getDrawable(R.drawable.notation_closed);
		fourthOpenIcon = getResources().getDrawable(R.drawable.notation_open);
		fourthClosedIcon = getResources().getDrawable(R.drawable.notation_closed);
		fifthOpenIcon = getResources().getDrawable(R.drawable.notation_open);
		fifthClosedIcon = getResources().getDrawable(R.drawable.notation_closed);
		// Each toggle starts on its own closed icon, which its listener compares against.
		firstToggleButton.setImageDrawable(firstClosedIcon);
		secondToggleButton.setImageDrawable(secondClosedIcon);
		thirdToggleButton.setImageDrawable(thirdClosedIcon);
		fourthToggleButton.setImageDrawable(fourthClosedIcon);
		fifthToggleButton.setImageDrawable(fifthClosedIcon);

		/*
		 * Assign OnTouchListeners to the panel closed header LinearLayout objects, OnClickListeners
		 * to the corresponding toggle buttons and the positive button Button object.
		 */
		firstHeader.setOnTouchListener(new NotationHelpFirstHeaderTouchListener(this));
		firstToggleButton.setOnClickListener(new NotationHelpFirstToggleListener(this));
		secondHeader.setOnTouchListener(new NotationHelpSecondHeaderTouchListener(this));
		secondToggleButton.setOnClickListener(new NotationHelpSecondToggleListener(this));
		thirdHeader.setOnTouchListener(new NotationHelpThirdHeaderTouchListener(this));
		thirdToggleButton.setOnClickListener(new NotationHelpThirdToggleListener(this));
		fourthHeader.setOnTouchListener(new NotationHelpFourthHeaderTouchListener(this));
		fourthToggleButton.setOnClickListener(new NotationHelpFourthToggleListener(this));
		fifthHeader.setOnTouchListener(new NotationHelpFifthHeaderTouchListener(this));
		fifthToggleButton.setOnClickListener(new NotationHelpFifthToggleListener(this));
		positiveButton.setOnClickListener(new NotationHelpPositiveListener(this));

		// Finally, return the Dialog object
		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		// A back-key cancel is reported as a positive click, the same as closing with the button.
		listener.onNotationHelpPositiveClick(this);
	}

	/**
	 * Host Activities must implement this single callback, or onAttach throws.
	 */
	public interface NotationHelpListener
	{
		public void onNotationHelpPositiveClick(SherlockDialogFragment dialog);
	}
}
