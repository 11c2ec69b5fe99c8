/*
 * Holds the views of one pack row and its position, so a list adapter can reach them without
 * looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class PackListViewHolder {
    public TextView nameText;
    public TextView infoText;
    public TextView priceText;
    public ImageButton goButton;
    public ImageButton editButton;
    public ImageButton deleteButton;
    public Button unlockButton;
    public View rowView;
    public int position;
}
