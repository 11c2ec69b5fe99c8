/*
 * Holds one player row's views and the position that PlayerRemoveClickListener uses to remove that
 * player from the list.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class PlayerRowViewHolder {
    public TextView nameText;
    public TextView pointsText;
    public ImageButton femaleButton;
    public ImageButton maleButton;
    public ImageButton removeButton;
    public View rowView;
    public int position;
}
