/*
 * Runs a blocking inventory query on whichever thread executes it, then hands the result to the
 * listener on the given Handler's thread through InventoryResultRunnable.
 */
package unnamed;

import android.os.Handler;

import com.dalrelia.truthordare.billingutils.IabException;
import com.dalrelia.truthordare.billingutils.IabHelper;
import com.dalrelia.truthordare.billingutils.IabHelper.QueryInventoryFinishedListener;
import com.dalrelia.truthordare.billingutils.IabResult;
import com.dalrelia.truthordare.billingutils.Inventory;

import java.util.List;

public class InventoryQueryRunnable implements Runnable
{
	final IabHelper helper;
	private final boolean refresh;
	private final List skus;
	private final QueryInventoryFinishedListener listener;
	private final Handler handler;
	
    public InventoryQueryRunnable(IabHelper helper, boolean refresh, List skus, QueryInventoryFinishedListener listener, Handler handler)
    {
        this.helper = helper;
    	this.refresh = refresh;
        this.skus = skus;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run()
    {
        // Starts as success (code 0) and is replaced by the exception's result if the query
        // throws; inv then stays null.
        IabResult result = new IabResult(0, "Inventory refresh successful.");
        Inventory inv = null;
        try
        {
            inv = helper.queryInventory(refresh, skus);
        }
        catch (IabException ex)
        {
            result = ex.getResult();
        }

        // Reached on both the success path and the exception path.
        helper.flagEndAsync();

        // Nothing is posted once the helper is disposed or when no listener was given.
        if (!helper.disposed && listener != null)
        {
            handler.post(new InventoryResultRunnable(this, listener, result, inv));
        }
    }
}
