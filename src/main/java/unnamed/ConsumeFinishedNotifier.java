/*
 * Runnable that PurchaseConsumer posts to its Handler, so the single-purchase consume callback
 * runs on that Handler's thread with the first purchase and its matching result.
 */
package unnamed;

import com.dalrelia.truthordare.billingutils.IabHelper;

class ConsumeFinishedNotifier implements Runnable {
   final PurchaseConsumer                                        owner;
   private final IabHelper.OnConsumeFinishedListener listener;
   private final java.util.List                                purchases;
   private final java.util.List                                results;
   
   ConsumeFinishedNotifier(PurchaseConsumer purchaseConsumer,
	    IabHelper.OnConsumeFinishedListener listener, java.util.List purchases, java.util.List results) {
      owner = purchaseConsumer;
      this.listener = listener;
      this.purchases = purchases;
      this.results = results;
   }

   @Override
   public void run() {
      // Only index 0 is delivered, so both lists must hold at least one entry or get(0) throws,
      // and any later entries are ignored.
      listener.onConsumeFinished((com.dalrelia.truthordare.billingutils.Purchase) purchases.get(0),
	       (com.dalrelia.truthordare.billingutils.IabResult) results.get(0));
   }
}
