/*
 * Carries one query result across threads: once posted to a Handler, it delivers the stored result
 * and inventory to the listener on that Handler's thread.
 */
package unnamed;

import com.dalrelia.truthordare.billingutils.IabHelper.QueryInventoryFinishedListener;
import com.dalrelia.truthordare.billingutils.IabResult;
import com.dalrelia.truthordare.billingutils.Inventory;

class InventoryResultRunnable implements Runnable
{
    final InventoryQueryRunnable owner;
	private final QueryInventoryFinishedListener listener;
	private final IabResult result;
	private final Inventory inventory;

    InventoryResultRunnable(InventoryQueryRunnable owner, QueryInventoryFinishedListener listener, IabResult result, Inventory inventory)
    {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
        this.inventory = inventory;
    }
    
    @Override
    public void run()
    {
        // The inventory is null when the query failed, and the listener receives it unchanged.
        listener.onQueryInventoryFinished(result, inventory);
    }
}
