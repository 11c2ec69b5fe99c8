/*
 * Runnable that PurchaseConsumer posts to its Handler, so the multi-purchase consume callback runs
 * on that Handler's thread.
 */
package unnamed;

import com.dalrelia.truthordare.billingutils.IabHelper;

class ConsumeMultiFinishedNotifier implements Runnable {
   final PurchaseConsumer                                             owner;
   private final IabHelper.OnConsumeMultiFinishedListener listener;
   private final java.util.List                                     purchases;
   private final java.util.List                                     results;
   
   ConsumeMultiFinishedNotifier(PurchaseConsumer purchaseConsumer,
	    IabHelper.OnConsumeMultiFinishedListener listener, java.util.List purchases, java.util.List results) {
      owner = purchaseConsumer;
      this.listener = listener;
      this.purchases = purchases;
      this.results = results;
   }

   @Override
   public void run() {
      // Hands over both whole lists, which line up by index: PurchaseConsumer adds exactly one
      // result per purchase, in purchase order.
      listener.onConsumeMultiFinished(purchases, results);
   }
}
