/*
 * Touch handler for a question row's edit button. It tells QuestionsScreenActivity, the adapter's
 * context, to edit the question at the row position fixed at construction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.QuestionsScreenActivity;
import com.dalrelia.truthordare.utils.QuestionsListAdapter;

public class QuestionEditTouchListener implements View.OnTouchListener {

    final QuestionsListAdapter adapter;
    private final int position;

    public QuestionEditTouchListener(QuestionsListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acting only on ACTION_UP fires once per tap, not on down or move events. Returning false
        // leaves the button's own touch handling in place.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            ((QuestionsScreenActivity) QuestionsListAdapter.getContext(adapter)).questionEditButtonPressed(position);
        }
        return false;
    }

}
