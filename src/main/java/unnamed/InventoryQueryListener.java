/*
 * Handles the result of a billing inventory query by marking as unlocked each question mode whose
 * SKU appears among the purchases. Every exit path, early or normal, ends with
 * BillingHelper.onProductsQueried(), so waiting code learns that the query is over.
 */
package unnamed;

import android.util.Log;

import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.billingutils.IabHelper.QueryInventoryFinishedListener;
import com.dalrelia.truthordare.billingutils.IabResult;
import com.dalrelia.truthordare.billingutils.Inventory;
import com.dalrelia.truthordare.objects.QuestionMode;

public class InventoryQueryListener implements QueryInventoryFinishedListener
{
	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inv)
	{
		Log.d("Derp", "[BillingUtils] Query inventory finished.");  //$NON-NLS-1$
		
		// Have we been disposed of in the meantime? If so, quit.
		if (BillingHelper.iabHelper == null)
		{
			BillingHelper.onProductsQueried();
			return;
		}
		
		if (result.isFailure())
		{
			Log.d("Derp", "[BillingUtils] Failed to query inventory: " + result);  //$NON-NLS-1$
			BillingHelper.onProductsQueried();
			return;
		}
		
		Log.d("Derp", "[BillingUtils] Query inventory was successful.");  //$NON-NLS-1$
		
		for (int i = 0; i < BillingHelper.getModeUnlocked().length; i++)
		{
			// Only entries that are still false get checked, so a mode that is already unlocked is
			// never relocked; the array index i doubles as the QuestionMode index.
			if (!BillingHelper.getModeUnlocked()[i])
			{
				if (inv.hasPurchase(QuestionMode.getMode(i).getSKUID()))
				{
					Log.d("Derp", "[BillingUtils] Question Mode: " + QuestionMode.getMode(i).getName() + " is unlocked!");
					BillingHelper.getModeUnlocked()[i] = true;
				}
				else
					Log.d("Derp", "[BillingUtils] Question Mode: " + QuestionMode.getMode(i).getName() + " is still locked.");
			}
		}
		
		BillingHelper.onProductsQueried();
	}
}
