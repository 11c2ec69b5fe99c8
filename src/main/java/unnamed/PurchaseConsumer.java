/*
 * Consumes a list of purchases through IabHelper one at a time and gathers one IabResult per
 * purchase, in purchase order. A failed consume is caught and recorded, and the loop moves on to
 * the next purchase. After the loop, flagEndAsync is called. Each non-null listener then gets a
 * notifier posted to the Handler, but only while the helper is not disposed.
 */
package unnamed;

import com.dalrelia.truthordare.billingutils.IabException;
import com.dalrelia.truthordare.billingutils.IabResult;
import com.dalrelia.truthordare.billingutils.Purchase;

public class PurchaseConsumer implements Runnable {
   final com.dalrelia.truthordare.billingutils.IabHelper              helper;
   private final java.util.List                                         purchases;
   private final com.dalrelia.truthordare.billingutils.IabHelper.OnConsumeFinishedListener       consumeFinishedListener;
   private final android.os.Handler                                     handler;
   private final com.dalrelia.truthordare.billingutils.IabHelper.OnConsumeMultiFinishedListener  consumeMultiFinishedListener;
   
   public PurchaseConsumer(com.dalrelia.truthordare.billingutils.IabHelper iabHelper, java.util.List purchase, com.dalrelia.truthordare.billingutils.IabHelper.OnConsumeFinishedListener listener,
	    android.os.Handler handler, com.dalrelia.truthordare.billingutils.IabHelper.OnConsumeMultiFinishedListener multiListener) {
      this.helper = iabHelper;
      purchases = purchase;
      consumeFinishedListener = listener;
      this.handler = handler;
      consumeMultiFinishedListener = multiListener;
   }

   @Override
   public void run() {
      java.util.List results = new java.util.ArrayList();
      
      for (Purchase p : (java.util.List<Purchase>) purchases) {
	 try {
	    helper.consume(p);
	    // A consume that returns without throwing is recorded with code 0 and a message naming its
	    // sku.
	    com.dalrelia.truthordare.billingutils.IabResult r = new IabResult(0, "Successful consume of sku " + p.getSku());
	    results.add(r);
	 } catch (IabException ex) {
	    results.add(ex.getResult());
	 }
      }
      helper.flagEndAsync();
      if (!helper.disposed && consumeFinishedListener != null) {
	 handler.post(new ConsumeFinishedNotifier(this, consumeFinishedListener, purchases, results));
      }

      // Both notifiers can be posted in one run: purchases [A, B] with B failing give results [A's
      // success, B's exception result], and the single-purchase listener sees only A.
      if (!helper.disposed && consumeMultiFinishedListener != null) {
	 handler.post(new ConsumeMultiFinishedNotifier(this, consumeMultiFinishedListener, purchases, results));
      }
   }
}
