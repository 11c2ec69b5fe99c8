/*
 * Feeds a list that shows the user's packs first and then one row per built-in `QuestionMode`. A
 * position below the pack count maps to that pack. Any later position maps to mode index position
 * minus the pack count. The pack list is read from the app on every call, so counts and rows
 * follow the app's current data. Each `getView` call inflates a fresh row, fills a holder and
 * attaches click listeners that carry the row's list position.
 */
package com.dalrelia.truthordare.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.objects.QuestionMode;

import unnamed.PackDeleteClickListener;
import unnamed.PackEditClickListener;
import unnamed.PackGoClickListener;
import unnamed.PackListViewHolder;
import unnamed.PackUnlockClickListener;

public class PackListAdapter extends BaseAdapter {
    /**
     * Application singleton holding the pack list and resources.
     */
    private final TruthOrDare app = TruthOrDare.getInstance();
    private Context context;

    public PackListAdapter(Context c) {
        context = c;
    }

    /**
     * Static bridge so the click listener classes can reach this adapter's private fields.
     */
    public static TruthOrDare getApp(PackListAdapter instance) {
        return instance.app;
    }

    public static Context getContext(PackListAdapter instance) {
        return instance.context;
    }

    @Override
    public int getCount() {
        // Example: 3 user packs and N modes give 3 + N rows.
        return app.getPackListData().size() + QuestionMode.values().length;
    }

    @Override
    public Object getItem(int position) {
        // Example: with 3 packs, position 1 is the second pack and position 4 is `values()[1]`.
        return position < app.getPackListData().size() ?
                app.getPackListData().get(position) :
                QuestionMode.values()[position - app.getPackListData().size()];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View oldView, ViewGroup parent) {
        // A new holder and a newly inflated row are used every time. The recycled view is ignored,
        // which is why the ViewHolder lint check is suppressed.
        PackListViewHolder holder = new PackListViewHolder();

        // User packs come first, followed by one row per built-in question mode
        if (position <= app.getPackListData().size() - 1) {
            LayoutInflater inflater = (LayoutInflater) TruthOrDare.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            oldView = inflater.inflate(R.layout.row_pack, parent, false);

            holder.infoText = (TextView) oldView.findViewById(R.id.txtViewRowPackInfo);
            holder.nameText = (TextView) oldView.findViewById(R.id.txtViewRowPackName);
            holder.deleteButton = (ImageButton) oldView.findViewById(R.id.ibtnRowPackDelete);
            holder.editButton = (ImageButton) oldView.findViewById(R.id.ibtnRowPackEdit);
            holder.goButton = (ImageButton) oldView.findViewById(R.id.ibtnRowPackPlay);
            holder.rowView = oldView.findViewById(R.id.relLayoutRowPack);

            holder.rowView.setBackgroundColor(app.getResources().getColor(R.color.global_dark_grey_80));
            holder.nameText.setTypeface(null, Typeface.NORMAL);
            // Each button carries the holder as its tag, so listeners can get from the clicked
            // view back to its row.
            holder.deleteButton.setTag(holder);
            holder.editButton.setTag(holder);
            holder.goButton.setTag(holder);
            // Listeners are given the list position, which for pack rows equals the pack's index.
            holder.deleteButton.setOnClickListener(new PackDeleteClickListener(this, position));
            holder.editButton.setOnClickListener(new PackEditClickListener(this, position));
            holder.goButton.setOnClickListener(new PackGoClickListener(this, position));

            holder.nameText.setText(app.getPackListData().get(position).getPackName());

            // Counts greater than one get "Questions". Any other count gets "Question".
            if (app.getPackListData().get(position).getNumQuestions() > 1) {
                holder.infoText.setText(String.valueOf(app.getPackListData().get(position).getNumQuestions()) + " Questions");
            } else {
                holder.infoText.setText(String.valueOf(app.getPackListData().get(position).getNumQuestions()) + " Question");
            }

            holder.position = position;
        } else {
            LayoutInflater inf = (LayoutInflater) TruthOrDare.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            oldView = inf.inflate(R.layout.mode_info, parent, false);

            holder.infoText = (TextView) oldView.findViewById(R.id.txtViewRowPackInfo);
            holder.nameText = (TextView) oldView.findViewById(R.id.txtViewRowPackName);
            holder.unlockButton = (Button) oldView.findViewById(R.id.btnViewModeUnlock);
            holder.rowView = oldView.findViewById(R.id.relLayoutRowPack);
            holder.priceText = (TextView) oldView.findViewById(R.id.txtViewModePrice);

            holder.nameText.setText(QuestionMode.getMode(position - app.getPackListData().size()).getName());

            // Mode index within `QuestionMode`. For example, with 2 packs, position 5 gives index
            // 3.
            final int index = position - app.getPackListData().size();

            // An unlocked mode with no SKU id is labelled Free, and one with an SKU id is labelled
            // Unlocked. Both hide the unlock button. The locked branch leaves the button visible.
            if (BillingHelper.isModeUnlocked(QuestionMode.getMode(index))) {
                if (QuestionMode.getMode(index).getSKUID() == null) {
                    holder.priceText.setText("Free");
                    holder.nameText.setTypeface(null, Typeface.NORMAL);
                } else {
                    holder.priceText.setText("Unlocked");
                    holder.nameText.setTypeface(null, Typeface.NORMAL);
                }

                holder.unlockButton.setVisibility(View.GONE);
                holder.rowView.setBackgroundColor(app.getResources().getColor(R.color.background_dark));
            } else {
                holder.priceText.setText("Locked");
                holder.nameText.setTypeface(null, Typeface.NORMAL);
                holder.rowView.setBackgroundColor(app.getResources().getColor(R.color.background_dark));
            }

            // Fixed per-mode question counts for indexes 0 to 7. Any other index keeps the
            // layout's default info text.
            switch (index) {
                case 0:
                    holder.infoText.setText("591 Questions");
                    break;
                case 1:
                    holder.infoText.setText("626 Questions");
                    break;
                case 2:
                    holder.infoText.setText("761 Questions");
                    break;
                case 3:
                    holder.infoText.setText("711 Questions");
                    break;
                case 4:
                    holder.infoText.setText("978 Questions");
                    break;
                case 5:
                    holder.infoText.setText("1120 Questions");
                    break;
                case 6:
                    holder.infoText.setText("951 Questions");
                    break;
                case 7:
                    holder.infoText.setText("842 Questions");
                    break;
            }

            holder.unlockButton.setTag(holder);
            holder.unlockButton.setText("Unlock");
            // Receives the full list position, not the mode index, so the listener must subtract
            // the pack count itself.
            holder.unlockButton.setOnClickListener(new PackUnlockClickListener(this, position));
        }

        return oldView;
    }
}
