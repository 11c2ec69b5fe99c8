package unnamed;

import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.objects.Question;

/**
 * Set on both the truth and the dare button. The clicked button sets the question type, then the
 * background turns to the question colour and a question of that type fades in.
 */
public class TruthOrDareClickListener implements View.OnClickListener {

	final GameScreenActivity activity;

	public TruthOrDareClickListener(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.truthButton) {
			GameScreenActivity.getApp().setCurrentQuestionType(Question.QuestionType.TRUTH);
		} else {
			GameScreenActivity.getApp().setCurrentQuestionType(Question.QuestionType.DARE);
		}

		GameScreenActivity.animateBackgroundToPurpleFor(activity, false);
		GameScreenActivity.showQuestionFor(activity, true);
	}
}
