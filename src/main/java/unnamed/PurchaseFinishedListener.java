/*
 * Applies a finished purchase. A null helper or a failed result returns early with nothing
 * changed. On success it finds the QuestionMode whose SKU matches, marks it unlocked and selects
 * it, then refreshes the lock state and the packs list.
 */
package unnamed;

import android.util.Log;

import com.dalrelia.truthordare.PacksScreenActivity;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.billingutils.IabHelper.OnIabPurchaseFinishedListener;
import com.dalrelia.truthordare.billingutils.IabResult;
import com.dalrelia.truthordare.billingutils.Purchase;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.dalrelia.truthordare.utils.ModeSelectManager;

public class PurchaseFinishedListener implements OnIabPurchaseFinishedListener
{
	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase info)
	{
		Log.d("Derp", "[BillingUtils] Purchase finished: " + result + ", purchase: " + info);  //$NON-NLS-1$//$NON-NLS-2$
		if (BillingHelper.iabHelper == null)
			return;
		
		if (result.isFailure())
		{
			Log.d("Derp", "[BillingUtils] Error purchasing: " + result);  //$NON-NLS-1$
			return;
		}
		
		String purchaseSKU = info.getSku();
		
		Log.d("Derp", "[BillingUtils] Purchase successful: " + purchaseSKU);  //$NON-NLS-1$
		
		for (QuestionMode mode : QuestionMode.values())
		{
			if (purchaseSKU.equals(mode.getSKUID()))
			{
				// A successful purchase unlocks the mode and also makes it the current and last-played mode.
				BillingHelper.getModeUnlocked()[mode.getValue()] = true;
				TruthOrDare.getInstance().setCurrentMode(mode);
				TruthOrDare.getInstance().setLastModePlayed(mode);
				break;
			}
			else if (mode.getValue() == QuestionMode.values().length - 1)
			{
				throw new RuntimeException("[BillingUtils] Error in code: SKU from purchase not found in QuestionMode enum!");
			}
		}
		
		ModeSelectManager.updateLockState();
		PacksScreenActivity.updateListState();
	}
}
