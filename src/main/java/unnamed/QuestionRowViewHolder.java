/*
 * Holds one question row's views and position, so a list adapter can reach them without repeated
 * lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class QuestionRowViewHolder {
    public TextView titleText;
    public TextView bodyText;
    public ImageButton editButton;
    public ImageButton deleteButton;
    public View leftView;
    public View rightView;
    public int position;
}
