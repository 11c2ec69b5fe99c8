package unnamed;

import android.view.View;

import com.dalrelia.truthordare.QuestionsScreenActivity;

public class NotationHelpButtonClickListener implements View.OnClickListener
{
	final QuestionsScreenActivity activity;
	
	public NotationHelpButtonClickListener(QuestionsScreenActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// The notation help dialog is shown with a null tag.
		QuestionsScreenActivity.getNotationHelpDialog(activity).show(activity.getSupportFragmentManager(), null);
	}
}
