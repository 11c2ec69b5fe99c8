/*
 * Shows players as score rows in the order a score comparator gives and marks players holding the
 * first three distinct scores with rank icons. The constructor does all the ranking work: it sorts
 * the player list from the application and fills a parallel ranks list. getView then reads both
 * lists by position. Both lists and the context are static, so building another adapter replaces
 * the data that every instance renders.
 */
package com.dalrelia.truthordare.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.objects.Player;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.PlayerScoreComparator;
import unnamed.ScoreViewHolder;

public class ScoreListAdapter extends BaseAdapter {


    private final TruthOrDare app = TruthOrDare.getInstance();

    private static ArrayList<Player> players;
    /**
     * Holds one rank per leading player, aligned by index with players; filling stops early, so it
     * can be shorter than players.
     */
    private static ArrayList<Integer> ranks;
    
    private static Context context; 

    public ScoreListAdapter(Context context) {
    	ScoreListAdapter.context = context;
    	players = app.getPlayerListData();
    	// Sorting must come first because the ranking loop compares each player only against the
    	// last distinct score it saw.
    	Collections.sort(players, new PlayerScoreComparator(this));
    	
    	int listScore;
    	// Needs at least one player, since players.get(0) on an empty list throws
    	// IndexOutOfBoundsException.
    	int prevScore = players.get(0).getPlayerScore();
    	Integer rank = 1;
    	int i = 1;
    	
    	ranks = new ArrayList<Integer>();
    	ranks.add(rank);
    	
    	// Players tied on score share a rank; only the top three ranks are recorded
    	while(i < players.size())
    	{
    		listScore = players.get(i).getPlayerScore();
    		// Ranks are dense, so tied players share a rank without skipping the next one. Scores
    		// 10, 10, 8, 5, 5, 3 give ranks 1, 1, 2, 3, 3. The final 3 is a new score while rank
    		// is already 3, so the loop breaks and that player gets no entry.
    		if(listScore == prevScore && rank <= 3)
    		{
    			ranks.add(rank);
    		}
    		else if(rank < 3)
    		{
    			ranks.add(++rank);
    			// prevScore moves only when a new rank starts, so each tie is compared with the
    			// first score of its group.
    			prevScore = listScore;
    		}
    		else if(rank == 3)
    		{
    			break;
    		}  		
    		++i;
    	}
    }


    //BaseClass Methods
    @Override
    public int getCount() {
    	return players.size();
    }

    @Override
    public Object getItem(int position) {
        return players.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) {
        ScoreViewHolder holder = new ScoreViewHolder();

        LayoutInflater layoutInflater = (LayoutInflater)TruthOrDare.getInstance().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.player_score_layout, parent, false);

        //Find the ViewObjects
        holder.nameText = ((TextView)rowView.findViewById(R.id.player_score_name));
        holder.scoreText = ((TextView)rowView.findViewById(R.id.player_score_amount));
        holder.rankImage = (ImageView)rowView.findViewById(R.id.player_score_rank);
        holder.position = position;
        holder.rowView = rowView.findViewById(R.id.left_view);

        //Put values in the ViewObjects
        holder.nameText.setText(players.get(position).getPlayerName());
        holder.scoreText = (TextView)rowView.findViewById(R.id.player_score_amount);
        int scoreNumber = players.get(position).getPlayerScore();
        String score = "";
        // Only exactly one takes the singular: 1 gives "1 point", while 0 or 5 give "0 points" and
        // "5 points".
        if(scoreNumber == 1)
            score = " point";
        else
            score = " points";
        holder.scoreText.setText(scoreNumber + score);
        holder.nameText.setTextColor(Color.WHITE);
        holder.scoreText.setTextColor(Color.WHITE);
        // The default background is set before the rank checks so that the rank-one branch below
        // can override it.
        holder.rowView.setBackgroundColor(app.getResources().getColor(R.color.section_color_score_app));


        // Players past the recorded ranks, such as the sixth in the example above, keep the plain
        // row with no icon.
        if(position < ranks.size() && ranks.get(position) != null)
        {
            if(ranks.get(position) == 1)
            {
            	holder.rankImage.setImageResource(R.drawable.rank1);
            	holder.nameText.setTypeface(null, Typeface.BOLD);
            	// Only first place gets a bold name and a red background; ranks two and three
            	// change just the icon.
            	holder.rowView.setBackgroundColor(app.getResources().getColor(R.color.holo_red_dark));
            }
            else if(ranks.get(position) == 2)
            {
            	holder.rankImage.setImageResource(R.drawable.rank2);
            }
            else if(ranks.get(position) == 3)
            {
            	holder.rankImage.setImageResource(R.drawable.rank3);
            }
        }
        
        holder.position = position;
        return rowView;
    }

}
