package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for one row of the scores list.
 */
public class ScoreViewHolder {
    public TextView nameText;
    public TextView scoreText;
    public ImageView rankImage;
    public View rowView;
    public int position;
}
