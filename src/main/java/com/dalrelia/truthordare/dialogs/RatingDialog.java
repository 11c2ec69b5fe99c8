/*
 * Shows a rating prompt whose five images spin without end, and passes the user's answer to the
 * host activity through RatingDialogListener. onAttach casts the host to that interface before
 * onCreateDialog builds the view. The two button listener objects are constructed with this dialog
 * and reach the host through getListener. Cancelling the dialog is reported as a negative answer.
 */
package com.dalrelia.truthordare.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.utils.AnimationUtils;
import com.nineoldandroids.animation.ObjectAnimator;

import unnamed.RatingNegativeClickListener;
import unnamed.RatingPositiveClickListener;

public class RatingDialog extends SherlockDialogFragment {

	private RatingDialogListener listener;
	/**
	 * Reused for each image's animator in turn, so after onCreateDialog it refers to the fifth
	 * one.
	 */
	private ObjectAnimator animator;
	private Button positiveButton;
	private Button negativeButton;
	private ImageView firstImage;
	private ImageView secondImage;
	private ImageView thirdImage;
	private ImageView fourthImage;
	private ImageView fifthImage;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Dialog dialog = new Dialog(getSherlockActivity(), R.style.CustomDialogTheme);
		// Outside touches do not dismiss the prompt; a back-key cancel goes to onCancel.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.rating_layout);

		positiveButton = (Button) dialog
				.findViewById(R.id.rating_positive_button);
		positiveButton.setOnClickListener(new RatingPositiveClickListener(this));

		negativeButton = (Button) dialog
				.findViewById(R.id.rating_negative_button);
		negativeButton.setOnClickListener(new RatingNegativeClickListener(this));

		
		firstImage = (ImageView) dialog.findViewById(R.id.image_1);
		secondImage = (ImageView) dialog.findViewById(R.id.image_2);
		thirdImage = (ImageView) dialog.findViewById(R.id.image_3);
		fourthImage = (ImageView) dialog.findViewById(R.id.image_4);
		fifthImage = (ImageView) dialog.findViewById(R.id.image_5);
		
		// Neighbouring images turn in opposite directions, 0 to 360 degrees and then 0 to -360,
		// with the other arguments the same. Each animator is set to repeat indefinitely right
		// after it is created.
		animator = AnimationUtils.rotate(firstImage, 0f, 360f, 10000, null, true);
		animator.setRepeatCount(Animation.INFINITE);
		animator = AnimationUtils.rotate(secondImage, 0f, -360f, 10000, null, true);
		animator.setRepeatCount(Animation.INFINITE);
		animator = AnimationUtils.rotate(thirdImage, 0f, 360f, 10000, null, true);
		animator.setRepeatCount(Animation.INFINITE);
		animator = AnimationUtils.rotate(fourthImage, 0f, -360f, 10000, null, true);
		animator.setRepeatCount(Animation.INFINITE);
		animator = AnimationUtils.rotate(fifthImage, 0f, 360f, 10000, null, true);
		animator.setRepeatCount(Animation.INFINITE);

		return dialog;
	}


	
	/**
	 * Static access for the button listener objects, which hold this dialog rather than the host.
	 */
	public static RatingDialogListener getListener(RatingDialog dialog) {
		return dialog.listener;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Verify that the host activity implements the callback interface
		try {
			// Instantiate the RatingDialogListener so we can send events to the
			// host
			listener = (RatingDialogListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString()
					+ " must implement RatingDialogListener");
		}
	}
	
	/**
	 * Runs the base cancel handling first, then reports the cancel to the host as a negative
	 * answer.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		listener.onRatingDialogNegativeClick(this);
	}

	public interface RatingDialogListener {
		public void onRatingDialogPositiveClick(SherlockDialogFragment dialog);

		public void onRatingDialogNegativeClick(SherlockDialogFragment dialog);
	}
}
