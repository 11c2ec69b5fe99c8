/*
 * Holds one play-pack row's views and position; PlayPackCheckListener and PlayPackTouchListener
 * read it from view tags.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PlayPackViewHolder {
    public TextView nameText;
    public RelativeLayout rowLayout;
    public CheckBox checkBox;
    public View rowBackground;
    public int position;
}
