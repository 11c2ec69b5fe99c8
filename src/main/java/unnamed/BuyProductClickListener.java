/*
 * Click handler that starts a purchase of the mode currently shown, passing ModeSelectManager's
 * activity and current mode to BillingHelper; the stored manager is never read.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.utils.ModeSelectManager;

public class BuyProductClickListener implements View.OnClickListener {

    final ModeSelectManager manager;

    public BuyProductClickListener(ModeSelectManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        BillingHelper.purchaseProduct(ModeSelectManager.getActivity(), ModeSelectManager.getCurrentMode());
    }

}
