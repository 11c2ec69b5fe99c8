/*
 * Fills the player list, optionally showing each player's score. `getView` picks the plain or
 * score layout from this adapter's row type and the app's score setting, fills a holder and tags
 * the buttons with it. Listener classes receive this adapter. `updatePlayerAndDrawables` uses the
 * tapped view's holder to flip that player's gender, save the list and repaint the row's two
 * gender icons directly.
 */
package com.dalrelia.truthordare.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.objects.Player;

import unnamed.MaleButtonTouchListener;
import unnamed.FemaleButtonTouchListener;
import unnamed.PlayerRemoveClickListener;
import unnamed.PlayerRowViewHolder;

public class PlayerListAdapter extends BaseAdapter {
    private final TruthOrDare app = TruthOrDare.getInstance();
    private Context context;
    /**
     * Fixed at construction. Whether scores actually appear also depends on the app's score
     * setting at draw time.
     */
    private RowType rowType;

    public PlayerListAdapter(Context c, RowType type) {
        context = c;
        rowType = type;
    }

    public static TruthOrDare getApp(PlayerListAdapter instance) {
        return instance.app;
    }

    public static Context getContext(PlayerListAdapter instance) {
        return instance.context;
    }

    public static RowType getRowType(PlayerListAdapter instance) {
        return instance.rowType;
    }

    @Override
    public int getCount() {
        // The row count comes from `getPlayerCount`, while rows are read from `getPlayerListData`,
        // so the two must agree or `getView` indexes past the list.
        return app.getPlayerCount();
    }

    @Override
    public Object getItem(int position) {
        return app.getPlayerListData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View oldView, ViewGroup parent) {
        PlayerRowViewHolder holder = new PlayerRowViewHolder();

        LayoutInflater inflater = (LayoutInflater) TruthOrDare.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // DEFAULT, or scores turned off, gives the plain row. Scores appear only when both
        // INCLUDE_SCORES is set and scores are enabled.
        if (rowType == RowType.DEFAULT || !app.isScoreEnabled()) {
            oldView = inflater.inflate(R.layout.row_player, parent, false);
        } else if (rowType == RowType.INCLUDE_SCORES && app.isScoreEnabled()) {
            oldView = inflater.inflate(R.layout.row_player_scores, parent, false);
        }

        holder.nameText = (TextView) oldView.findViewById(R.id.txtViewBoyOrGirlPlayerName);
        holder.femaleButton = (ImageButton) oldView.findViewById(R.id.ibtnBoyOrGirlEditPlayer);
        holder.maleButton = (ImageButton) oldView.findViewById(R.id.ibtnBoyOrGirlDeletePlayer);
        holder.removeButton = (ImageButton) oldView.findViewById(R.id.ibtnBoyOrGirlMoveUp);
        holder.rowView = oldView.findViewById(R.id.relLayoutRowPack);
        holder.position = position;

        // The layout is freshly inflated each time, so background and tags are always reapplied.
        holder.rowView.setBackgroundColor(app.getResources().getColor(R.color.background_dark));
        // Each button carries the holder so touch handlers can find the row's position and its
        // sibling icons.
        holder.femaleButton.setTag(holder);
        holder.maleButton.setTag(holder);
        holder.removeButton.setTag(holder);

        // For female players only the male button's icon is set. For everyone else only the female
        // button's icon is set. The other icon comes from the layout.
        if (app.getPlayerListData().get(position).getGender() == Player.Gender.FEMALE) {
            holder.maleButton.setImageResource(R.drawable.boy_gray);
        } else {
            holder.femaleButton.setImageResource(R.drawable.girl_gray);
        }

        // Touch listeners, not click listeners, drive the gender buttons, and they lead into
        // `updatePlayerAndDrawables` by way of the adapter.
        holder.femaleButton.setOnTouchListener(new FemaleButtonTouchListener(this));
        holder.maleButton.setOnTouchListener(new MaleButtonTouchListener(this));
        holder.removeButton.setOnClickListener(new PlayerRemoveClickListener(this));
        holder.nameText.setText(app.getPlayerListData().get(position).getPlayerName());

        // pointsText is looked up only in the score layout, so it stays unset in plain rows.
        if (rowType == RowType.INCLUDE_SCORES && app.isScoreEnabled()) {
            holder.pointsText = (TextView) oldView.findViewById(R.id.txtViewRowMorePackType);
            // A score of 1 gives "1 point". Any other value gives the plural, for example 0 gives
            // "0 points" and 5 gives "5 points".
            int numPointsInt = app.getPlayerListData().get(position).getPlayerScore();
            String numPoints = "";

            if (numPointsInt == 1) {
                numPoints = "1 point";
            } else {
                numPoints = String.valueOf(numPointsInt) + " points";
            }

            holder.pointsText.setText(numPoints);
        }

        holder.position = position;
        return oldView;
    }

    /**
     * Acts only on ACTION_UP. The view's tag must be the PlayerRowViewHolder set in getView.
     * Changes the player object in the app's list in place and saves the list.
     */
    public void updatePlayerAndDrawables(View view, MotionEvent event) {
        // A gender other than MALE or FEMALE is left unchanged but is still saved.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            PlayerRowViewHolder holder = (PlayerRowViewHolder) view.getTag();
            int position = holder.position;

            // Toggle the player's gender and refresh both gender icons
            if (app.getPlayerListData().get(position).getGender() == Player.Gender.MALE)
                app.getPlayerListData().get(position).setGender(Player.Gender.FEMALE);
            else if (app.getPlayerListData().get(position).getGender() == Player.Gender.FEMALE)
                app.getPlayerListData().get(position).setGender(Player.Gender.MALE);
            // Saves before the icons are redrawn, so the stored list already holds the new gender.
            app.persistPlayerListData();

            // Repaints only this row's buttons in place. MALE gives the dark boy and grey girl
            // icons; FEMALE gives the pink girl and grey boy icons.
            if (app.getPlayerListData().get(position).getGender() == Player.Gender.MALE) {
                holder.femaleButton.setImageResource(R.drawable.girl_gray);
                holder.maleButton.setImageResource(R.drawable.boy_dark);
            } else if (app.getPlayerListData().get(position).getGender() == Player.Gender.FEMALE) {
                holder.femaleButton.setImageResource(R.drawable.girl_pink);
                holder.maleButton.setImageResource(R.drawable.boy_gray);
            }
        }
    }

    /**
     * Chooses between the plain player row and the row with a points label.
     */
    public enum RowType {
        DEFAULT,
        INCLUDE_SCORES
    }
}
