/*
 * Runs after billing setup when products are to be queried: on success it marks setup complete and
 * starts an async inventory query on skuDetails with BillingHelper.queryListener.
 */
package unnamed;

import android.util.Log;

import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.billingutils.IabHelper.OnIabSetupFinishedListener;
import com.dalrelia.truthordare.billingutils.IabResult;

public class SetupThenQueryListener implements OnIabSetupFinishedListener
{
	@Override
	public void onIabSetupFinished(IabResult result)
	{
		Log.d("Derp", "[BillingUtils] Setup finished.");  //$NON-NLS-1$
		if (BillingHelper.iabHelper == null)
		{
			// Each early exit, and the caught exception below, calls onProductsQueried, so
			// completion is still signalled when no query runs.
			BillingHelper.onProductsQueried();
			return;
		}

		if (result.isFailure())
		{
			// Oh no, there was a problem.   
			Log.d("Derp", "[BillingUtils] Problem setting up iabHelper: " + result);  //$NON-NLS-1$
			BillingHelper.onProductsQueried();
			return;
		}
		BillingHelper.setSetupComplete(true);

		Log.d("Derp", "[BillingUtils] Setup successful. Querying inventory.");  //$NON-NLS-1$
		try
		{
			BillingHelper.iabHelper.flagEndAsync();
			BillingHelper.iabHelper.queryInventoryAsync(true, BillingHelper.skuDetails, BillingHelper.queryListener);
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
			BillingHelper.onProductsQueried();
		}
	}
}
