/*
 * Fills the list used to choose which user packs to play. Each row shows a pack's name and a
 * checkbox. Rows the app reports as selected start checked and use the selected background. Touch
 * and check listeners receive this adapter, and the check listener also gets the row's position,
 * so selection changes go back through the app's pack state.
 */
package com.dalrelia.truthordare.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;

import unnamed.PlayPackCheckListener;
import unnamed.PlayPackTouchListener;
import unnamed.PlayPackViewHolder;

public class PlayPackListAdapter extends BaseAdapter {
    private final TruthOrDare app = TruthOrDare.getInstance();
    private Context context;

    public PlayPackListAdapter(Context c) {
        context = c;
    }

    public static TruthOrDare getApp(PlayPackListAdapter instance) {
        return instance.app;
    }

    @Override
    public int getCount() {
        // One row per user pack. Built-in modes are not listed here.
        return app.getPackListData().size();
    }

    @Override
    public Object getItem(int position) {
        return app.getPackListData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View oldView, ViewGroup parent) {
        PlayPackViewHolder holder = new PlayPackViewHolder();
        LayoutInflater inflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and the recycled view is discarded. Unselected
        // rows therefore keep the layout's default unchecked state and background.
        oldView = inflater.inflate(R.layout.row_pack_select, parent, false);

        holder.nameText = (TextView) oldView.findViewById(R.id.txtViewRowPackName);
        holder.checkBox = (CheckBox) oldView.findViewById(R.id.chbRowPackSelectCheckbox);
        holder.rowLayout = (RelativeLayout) oldView.findViewById(R.id.relLayoutRow);
        holder.rowBackground = oldView.findViewById(R.id.relLayoutRowPack);

        // Both views carry the holder as their tag so listeners can recover the row and its
        // position.
        holder.checkBox.setTag(holder);
        holder.rowLayout.setTag(holder);
        holder.nameText.setText(app.getPackListData().get(position).getPackName());

        // Only the selected case is set explicitly. The fresh layout already covers the unselected
        // case.
        if (app.isPackSelected(position)) {
            holder.checkBox.setChecked(true);
            holder.rowBackground.setBackgroundResource(R.drawable.play_list_row_selected);
        }

        holder.rowLayout.setOnTouchListener(new PlayPackTouchListener(this));
        holder.checkBox.setOnClickListener(new PlayPackCheckListener(this, position));

        holder.position = position;
        return oldView;
    }
}
