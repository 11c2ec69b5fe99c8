/*
 * Binds the app's user-created question list to list rows. It reads the shared list from the
 * application instance on every call instead of keeping its own copy, so the count and the rows
 * follow whatever that list holds at the time. Each row shows the question text, its point value
 * as the title, and a coloured strip that marks dares apart from other types. The edit and delete
 * buttons get touch listeners built from this adapter and the row position. Each button is also
 * tagged with its row holder, so a handler can reach that row's views.
 */
package com.dalrelia.truthordare.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.objects.Question;
import com.dalrelia.truthordare.objects.Question.QuestionType;

import unnamed.QuestionDeleteTouchListener;
import unnamed.QuestionEditTouchListener;
import unnamed.QuestionRowViewHolder;

public class QuestionsListAdapter extends BaseAdapter {

    /**
     * Kept so row colours are resolved through the caller's resources; the static getContext hands
     * it to code that holds the adapter.
     */
    private Context context;
    private final TruthOrDare app = TruthOrDare.getInstance();

    public QuestionsListAdapter(Context context) {
        this.context = context;
    }

    //BaseClass Methods
    @Override
    public int getCount() {
        return app.getUserQuestionsListData().size();
    }

    @Override
    public Object getItem(int position) {
        // Position must lie between 0 and getCount() minus one, or the list lookup throws.
        return app.getUserQuestionsListData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so the same id names a different question once the list
        // shifts.
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder and row are built on every call and convertView is never reused, which is
        // what the ViewHolder lint suppression covers.
        QuestionRowViewHolder holder = new QuestionRowViewHolder();

        LayoutInflater layoutInflater = (LayoutInflater)TruthOrDare.getInstance().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent here.
        View rowView = layoutInflater.inflate(R.layout.custom_question_layout, parent, false);

        //Find the ViewObjects
        holder.leftView = rowView.findViewById(R.id.left_view);
        holder.rightView = rowView.findViewById(R.id.right_view);
        holder.titleText = (TextView)rowView.findViewById(R.id.custom_question_title);
        holder.bodyText = (TextView)rowView.findViewById(R.id.custom_question_body);
        holder.editButton = (ImageButton)rowView.findViewById(R.id.custom_question_edit);
        holder.deleteButton = (ImageButton)rowView.findViewById(R.id.custom_question_delete);
        holder.position = position;

        holder.editButton.setTag(holder);
        holder.deleteButton.setTag(holder);
        // Both listeners capture the position at build time, so a row built for position 3 keeps
        // reporting 3 until the list redraws it.
        holder.editButton.setOnTouchListener(new QuestionEditTouchListener(this, position));
        holder.deleteButton.setOnTouchListener(new QuestionDeleteTouchListener(this, position));

        //Put values in the ViewObjects
        holder.bodyText.setText(app.getUserQuestionsListData().get(position).getQuestionText());
        holder.titleText.setText(String.valueOf(app.getUserQuestionsListData().get(position).getPoints()));

        // Only DARE gets the red strip; TRUTH or any other type falls through to blue.
        if(app.getUserQuestionsListData().get(position).getQuestionType() == QuestionType.DARE)
            holder.rightView.setBackgroundColor(this.context.getResources().getColor(R.color
                    .holo_red_dark));
        else
            holder.rightView.setBackgroundColor(this.context.getResources().getColor(R.color.holo_blue_dark));

        holder.position = position;
        return rowView;
    }

	public static Context getContext(QuestionsListAdapter listAdapter) {
		return listAdapter.context;
	}
}
