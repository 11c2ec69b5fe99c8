/*
 * Runs after billing setup when a purchase is wanted: it stops if billing was disposed and toasts
 * on failure. Otherwise it marks setup complete and launches the purchase flow for the stored
 * mode's SKU with BillingHelper.purchaseListener.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.billingutils.IabHelper.OnIabSetupFinishedListener;
import com.dalrelia.truthordare.billingutils.IabResult;
import com.dalrelia.truthordare.objects.QuestionMode;

public class SetupThenPurchaseListener implements OnIabSetupFinishedListener
{
	private final Activity activity;
	private final QuestionMode mode;
	
	public SetupThenPurchaseListener(Activity activity, QuestionMode mode)
	{
		this.activity = activity;
		this.mode = mode;
	}

	@Override
	public void onIabSetupFinished(IabResult result)
	{
		Log.d("Derp", "[BillingUtils] Setup finished.");  //$NON-NLS-1$
		if (BillingHelper.iabHelper == null)
		{
			return;
		}
		
		if (result.isFailure())
		{
			// Oh no, there was a problem.
			Log.d("Derp", "[BillingUtils] Problem setting up iabHelper: " + result);  //$NON-NLS-1$
			Toast.makeText(activity, "Connection failed - try again later", Toast.LENGTH_SHORT).show();
			return;
		}
		BillingHelper.setSetupComplete(true);
		
		Log.d("Derp", "[BillingUtils] Setup successful. Purchasing product.");  //$NON-NLS-1$
		try
		{
			// flagEndAsync is called before the flow starts; 10001 is the request code and the
			// payload is empty. An IllegalStateException is only printed, so no purchase starts
			// and no toast appears.
			BillingHelper.iabHelper.flagEndAsync();
			BillingHelper.iabHelper.launchPurchaseFlow(activity, mode.getSKUID(), 10001, BillingHelper.purchaseListener, "");
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
	}
}
