package com.dalrelia.truthordare.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.utils.PlayerListAdapter;
import com.dalrelia.truthordare.utils.PlayerListAdapter.RowType;

import unnamed.PlayersDialogAddPlayerListener;
import unnamed.PlayersDialogEditorActionListener;
import unnamed.PlayersDialogPositiveListener;
import unnamed.PlayersDialogTouchListener;

/*
 * PlayersDialog is a Dialog Fragment used for managing all players in the current game.
 * It lists the players with their scores, lets the user add players and shows
 * the amount of points needed to win the current game.
 */
public class PlayersDialog extends SherlockDialogFragment {
	// Private instance reference to the TruthOrDare Singleton class
	private final TruthOrDare game = TruthOrDare.getInstance();
	// Reference to the TruthOrDare Singleton class
	public static TruthOrDare getGame(PlayersDialog p)
	{
		// The singleton is captured once when the fragment is constructed. This accessor lets
		// listeners built with this dialog reach it.
		return p.game;
	}

	// Static reference to the PlayersDialogListener for public modifications
	private static PlayersDialogListener listener;
	// Static reference to the PlayerListAdapter for public modifications
	private static PlayerListAdapter adapter;
	// Static TextView object for changing points setting text
	private static TextView pointsText;
	// Static Button objects for the OnClick interaction
	private static Button positiveButton;
	// Static ImageButton object for the OnClick interaction
	private static ImageButton addPlayerButton;
	// Static EditText reference for retrieval
	private static EditText nameInput;
	// Static ListView reference for manipulation
	private static ListView playerList;

	/**
	 * These fields are static, so every instance shares them, and the latest onCreateDialog or
	 * onAttach overwrites them. The values outlive dismissal. The getters return null before the
	 * first dialog is created.
	 */
	public static PlayersDialogListener getListener()
	{
		return listener;
	}

	public static PlayerListAdapter getAdapter()
	{
		return adapter;
	}

	public static ImageButton getAddPlayerButton()
	{
		return addPlayerButton;
	}

	public static EditText getNameInput() {
		return nameInput;
	}

	public static ListView getPlayerList() {
		return playerList;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Build the Dialog object with the custom style
		Dialog dialog = new Dialog(getSherlockActivity(), R.style.CustomDialogTheme);
		// Do not allow user to dismiss Dialog by clicking outside of its content view
		dialog.setCanceledOnTouchOutside(false);
		// Set the content view to our custom layout
		dialog.setContentView(R.layout.dialog_players);

		// Instantiate the TextView object with its associated root tag
		pointsText = (TextView) dialog.findViewById(R.id.pointsText);

		// If scorekeeping is enabled, display the points needed to win in the text
		if(game.isScoreEnabled())
			pointsText.setText("Points needed to win: " + game.getPointsNeededToWin());
		// Otherwise, tell the player that points have been disabled
		else
			pointsText.setText("Points are disabled");

		// Instantiate the ListView object with it's associated root tag
		playerList = (ListView) dialog.findViewById(R.id.playerList);
		// Instantiate the Button object with it's associated root tag
		positiveButton = (Button) dialog.findViewById(R.id.positiveButton);
		// Allow the ListView's items to take focus
		playerList.setItemsCanFocus(true);
		// Keep the ListView itself from taking focus
		playerList.setFocusable(false);
		// Items can focus but the list itself cannot, so focus goes to widgets inside the rows
		// instead of the ListView.
		playerList.setFocusableInTouchMode(false);
		// Instantiate the EditText object with it's associated root tag
		nameInput = (EditText) dialog.findViewById(R.id.editPlayerName);
		// Set focus to the positive Button so the Dialog doesn't popup with a keyboard
		positiveButton.requestFocus();

		// Create new PlayerListAdapter with scores included for this view
		adapter = new PlayerListAdapter(getActivity(), RowType.INCLUDE_SCORES);
		// The height resize measures the adapter's rows, so it must come after setAdapter.
		playerList.setAdapter(adapter);

		// Assign a touch listener to the ListView
		playerList.setOnTouchListener(new PlayersDialogTouchListener(this));

		// Resize the list view based on its children
		GameScreenActivity.setListViewHeightBasedOnChildren(playerList);

		// Assign the ImageButton object for listening
		addPlayerButton = (ImageButton) dialog.findViewById(R.id.addPlayerButton);
		addPlayerButton.setOnClickListener(new PlayersDialogAddPlayerListener(this));

		// Assign an OnEditorAction listener to the EditText
		nameInput.setOnEditorActionListener(new PlayersDialogEditorActionListener(this));

		// Assign the positive button a listener so closing the Dialog is possible
		positiveButton.setOnClickListener(new PlayersDialogPositiveListener(this));

		// Resize the list view based on its children
		GameScreenActivity.setListViewHeightBasedOnChildren(playerList);

		// Finally, return the Dialog and wait for user interaction
		return dialog;
	}

	/**
	 * Call after the player list changes so the list height matches the new row count. It acts on
	 * the static playerList, which belongs to the most recently created dialog.
	 */
	public void resizePlayerListView()
	{
		// Resize the list view based on its children
		GameScreenActivity.setListViewHeightBasedOnChildren(playerList);
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// Check if the parent Activity has implemented the Dialog Listener interface
		try {
			// Instantiate the PlayersDialogListener object so we can send events to the host
			listener = (PlayersDialogListener) activity;
		} 
		catch (ClassCastException e) {
			// The Activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement PlayersDialogListener");
		}
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		// A back-key cancel is reported through the positive callback, so the host gets the same
		// call whether the user closes with the button or the back key.
		listener.onPlayersDialogPositiveClick(this);
	}

	/**
	 * onStop runs on every stop, including when the host goes to the background, so player data is
	 * persisted each time. Persisting comes before the adapter refresh.
	 */
	@Override
	public void onStop()
	{
		// When leaving the Dialog, persist the player list data to global list
		game.persistPlayerListData();
		// Notify the adapter just in case something is lost
		adapter.notifyDataSetChanged();
		// Call parent method
		super.onStop();
	}

	/**
	 * Host Activities must implement this, or onAttach throws. It is the only callback, and it is
	 * used for both closing and cancelling.
	 */
	public interface PlayersDialogListener {
		public void onPlayersDialogPositiveClick(SherlockDialogFragment dialog);
	}
}
