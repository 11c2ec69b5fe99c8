/*
 * Lets the user add players to the app-wide player list. The screen has a name field and an add
 * button, both wired to listener classes from the unnamed package, and a list backed by
 * PlayerListAdapter, with a helper text shown when there are no players. The list view and helper
 * text are static, so the static showHelperText can swap them after the players change. The other
 * views are reached through static getters that take the fragment.
 */
package com.dalrelia.truthordare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrelia.truthordare.utils.PlayerListAdapter;
import com.dalrelia.truthordare.utils.PlayerListAdapter.RowType;
import com.dalrelia.truthordare.utils.TypefaceUtils;

import unnamed.AddPlayerClickListener;
import unnamed.PlayerNameEditorActionListener;

public class PlayerSelectFragment extends Fragment {

    /**
     * Static, like the list view and empty text, so that static methods can use them.
     * showHelperText works only after onActivityCreated has assigned the views.
     */
    private static final TruthOrDare truthOrDare = TruthOrDare.getInstance();
    private static ListView playerListView;
    private PlayerListAdapter playerListAdapter;
    private EditText nameEditText;
    private static TextView emptyText;
    private ImageButton addButton;

    public static TruthOrDare getApp(){ return truthOrDare; }
    public static PlayerListAdapter getPlayerListAdapter(PlayerSelectFragment fragment){ return fragment.playerListAdapter; }
    public static ImageButton getAddButton(PlayerSelectFragment fragment){ return fragment.addButton; }
    public static EditText getNameEditText(PlayerSelectFragment fragment){ return fragment.nameEditText; }


    /***
     * =================
     * PLAYER SCREEN
     * ================
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_player_select, container, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle){
        super.onActivityCreated(bundle);
        if(truthOrDare.getDBHelper() == null || truthOrDare.getPreferences() == null)
            return;

        playerListView = (ListView)getView().findViewById(R.id.examplePacksListView);

        playerListView.setItemsCanFocus(true);
        playerListView.setFocusable(false);
        playerListView.setFocusableInTouchMode(false);
        playerListView.setClickable(false);

        emptyText = (TextView)getView().findViewById(R.id.no_packs_text);
        emptyText.setTypeface(TypefaceUtils.getGlobalFace());

        // With players present, the list is shown. When the list is empty, only the helper text is
        // made visible here and the list keeps its layout visibility.
        if (truthOrDare.getPlayerListData().size() > 0){
            playerListView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }else{
            emptyText.setVisibility(View.VISIBLE);
        }

        nameEditText = (EditText)getView().findViewById(R.id.new_player_edittext);
        // Focus goes to the name field so that typing can begin at once.
        nameEditText.requestFocus();

        // The adapter is built after the empty check, which reads the player list directly rather
        // than the adapter.
        playerListAdapter = new PlayerListAdapter(getActivity(), RowType.DEFAULT);

        playerListView.setAdapter(playerListAdapter);

        addButton = (ImageButton)getView().findViewById(R.id.new_player_add_button);

        addButton.setOnClickListener(new AddPlayerClickListener(this));
        nameEditText.setOnEditorActionListener(new PlayerNameEditorActionListener(this));
    }

    //Shows the helper text and hides the list view if there are no players,
    //otherwise shows the list view
    public static void showHelperText(){

        if(truthOrDare.getPlayerListData().size() == 0){
            emptyText.setVisibility(View.VISIBLE);
            playerListView.setVisibility(View.GONE);
        }else{
            emptyText.setVisibility(View.GONE);
            playerListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Accepts ASCII letters and digits; whitespace is skipped. For example, "ab c" passes but
     * "ab c!" and "a!b" fail. An empty string returns true.
     */
    public static boolean isAlphanumeric(String str){
        // A null string throws on length(); every other string is scanned character by character
        // until the first rejected one.
        for(int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);

            //Whitespace is allowed; checking goes on with the next character
            if(Character.isWhitespace(c)) continue;

            // Rejects, in ASCII order: anything below '0', the characters from ':' to '@' between
            // '9' and 'A', those from '[' to '`' between 'Z' and 'a', and everything above 'z',
            // which covers every non-ASCII character.
            if (c < 0x30 || (c >= 0x3a && c <= 0x40) || (c > 0x5a && c <= 0x60) || c > 0x7a) {
                return false;
            }
        }
        return true;
    }
}
