/*
 * Prepares billing on the UI thread: it initialises the mode-unlocked array, adds each non-null
 * mode SKU to BillingHelper.skuDetails, and then starts the product query.
 */
package unnamed;

import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.objects.QuestionMode;

class ProductQueryRunnable implements Runnable
{
	final SplashLoadTask task;

	ProductQueryRunnable(SplashLoadTask _task)
	{
		task = _task;
	}

	@Override
	public void run()
	{
		// init
		BillingHelper.initialiseModeUnlockedArray();
		for (int i = 0; i < QuestionMode.values().length; i++)
		{
			if (QuestionMode.getMode(i).getSKUID() != null)
				BillingHelper.skuDetails.add(QuestionMode.getMode(i).getSKUID());
		}
		BillingHelper.queryProducts(TruthOrDare.getApp());
	}
}
