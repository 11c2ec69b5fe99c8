/*
 * Wraps a bound connection to the billing service. startSetup binds and checks support, and the
 * purchase, query and consume calls first require that check to have passed. A purchase is an
 * async operation that launchPurchaseFlow opens and handleActivityResult closes; the
 * asyncInProgress flag keeps one such operation active at a time, and queryInventoryAsync takes
 * the same flag. Owned purchases are fetched page by page, and each purchase, owned or new, must
 * pass verifyPurchase before a Purchase is built from it. Failures come back as IabResult or
 * IabException codes: service codes are zero and up, helper codes -1001 and below.
 */
package com.dalrelia.truthordare.billingutils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import unnamed.InventoryQueryRunnable;

/**
 * Talks to the Play Store's in-app billing service (version 3, item type "inapp") through a bound
 * service. Every purchase the service reports, from the owned list or from a purchase flow, must carry
 * a signature that verifies with the app's base64 public key (SHA1withRSA); any other is refused.
 * One async operation runs at a time.
 */
public class IabHelper {
    // Billing service response codes
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    /**
     * Also reported when the bind fails, or when the binder cannot be turned into a service
     * interface.
     */
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    // Helper error codes
    static final int IABHELPER_ERROR_BASE = -1000;
    static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    static final int IABHELPER_BAD_RESPONSE = -1002;
    static final int IABHELPER_VERIFICATION_FAILED = -1003;
    static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    static final int IABHELPER_USER_CANCELLED = -1005;
    static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    static final int IABHELPER_MISSING_TOKEN = -1007;
    static final int IABHELPER_UNKNOWN_ERROR = -1008;

    /**
     * Each service call that takes an item type passes this one, so only in-app items are handled.
     */
    static final String ITEM_TYPE_INAPP = "inapp";

    // Keys of the service's bundles and intents
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";
    static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    /**
     * Set by dispose; a service connection that arrives afterwards is ignored.
     */
    public boolean disposed = false;
    boolean setupDone = false;
    /**
     * asyncInProgress limits the helper to one operation at a time; asyncOperation holds that
     * operation's name, used only in the message when a second start is rejected.
     */
    boolean asyncInProgress = false;
    String asyncOperation = "";
    Context context;
    /**
     * Set when the service connects and cleared again on disconnect.
     */
    IInAppBillingService service;
    /**
     * Kept so dispose can unbind; it is null when no bind is outstanding.
     */
    ServiceConnection serviceConn;
    /**
     * The request code of the launched purchase, matched by handleActivityResult; it stays 0 until
     * a buy intent is sent.
     */
    int requestCode;
    /**
     * Kept in base64 and decoded again on every verification.
     */
    String signatureBase64;
    OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeps the application context rather than the one passed in, so the helper does not hold
        // on to an activity.
        context = ctx.getApplicationContext();
        signatureBase64 = base64PublicKey;
    }

    /**
     * Binds to the billing service and checks that it supports in-app items. The listener hears
     * the outcome; a failed bind or a missing service is reported as billing unavailable.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        if (setupDone) throw new IllegalStateException("IAB helper is already set up.");
        serviceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // A connection that lands after dispose neither stores the service nor calls the
                // listener.
                if (disposed) return;
                service = IInAppBillingService.Stub.asInterface(binder);
                int response;
                try {
                    // Asks about API version 3 support for in-app items; any nonzero answer, or a
                    // remote failure, leaves setupDone false.
                    response = service == null ? BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE
                            : service.isBillingSupported(3, context.getPackageName(), ITEM_TYPE_INAPP);
                } catch (RemoteException e) {
                    response = IABHELPER_REMOTE_EXCEPTION;
                }
                // checkSetupDone tests this flag in each later call, so those calls work only
                // after the service answered OK.
                setupDone = response == BILLING_RESPONSE_RESULT_OK;
                if (listener != null)
                    listener.onIabSetupFinished(new IabResult(response, setupDone ? "Setup successful." : "Error checking for billing v3 support."));
            }
        };
        // The explicit package limits the bind to the Play Store app's billing service.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        boolean bound;
        try {
            // A false return and a SecurityException both mean the service could not be bound, and
            // both are reported as billing unavailable.
            bound = context.bindService(serviceIntent, serviceConn, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            // Cleared so dispose does not try to unbind a connection that was never bound.
            serviceConn = null;
            if (listener != null)
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    public void dispose() {
        // With setupDone false, each call that runs checkSetupDone now throws
        // IllegalStateException.
        setupDone = false;
        if (serviceConn != null) context.unbindService(serviceConn);
        serviceConn = null;
        purchaseListener = null;
        disposed = true;
    }

    /**
     * Starts the Play Store's buy screen for the SKU. The result comes back to the activity's
     * onActivityResult under requestCode and must be passed to handleActivityResult.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        // Setup is checked before the async flag is taken, so a helper that is not set up leaves
        // the flag untouched.
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        IabResult result;
        try {
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = getResponseCode(buyIntentBundle);
            // A non-OK code in the returned bundle ends the flow here, with no intent sent.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                result = new IabResult(response, "Unable to buy item");
            } else {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
                // Stored only when a buy intent is about to be sent, so handleActivityResult
                // matches only a flow that was launched.
                this.requestCode = requestCode;
                purchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                // Returns with the async flag still set; handleActivityResult releases it when the
                // result arrives.
                return;
            }
        } catch (SendIntentException e) {
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        // Released before the listener runs, so the listener may start another async operation at
        // once.
        flagEndAsync();
        if (listener != null) listener.onIabPurchaseFinished(result, null);
    }

    /**
     * Returns false when the result is not for this helper's purchase request. Otherwise reports the
     * purchase to the purchase listener; a purchase whose signature does not verify is refused.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before setup, so the activity can pass every result here and handle the others
        // itself when this returns false.
        if (requestCode != this.requestCode) return false;
        checkSetupDone("handleActivityResult");
        // The flow has ended whatever its outcome, so the flag is released before the result is
        // worked out.
        flagEndAsync();

        IabResult result;
        Purchase purchase = null;
        if (data == null) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result");
        } else {
            // Extras without a response code count as OK, as getResponseCode reads them.
            int responseCode = getResponseCode(data.getExtras());
            String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
            // Only RESULT_OK together with a service code of OK can yield a purchase; RESULT_OK
            // with code 7, for example, is reported as 7 with "Problem purchasing item."
            if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
                // The steps run in order (both strings present, signature checked against the app
                // key, JSON parsed), and each has its own failure code.
                if (purchaseData == null || dataSignature == null) {
                    result = new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature");
                } else if (!verifyPurchase(signatureBase64, purchaseData, dataSignature)) {
                    result = new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed.");
                } else {
                    try {
                        purchase = new Purchase(purchaseData);
                        result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
                    } catch (JSONException e) {
                        result = new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.");
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                result = new IabResult(responseCode, "Problem purchasing item.");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // RESULT_CANCELED maps to the helper's cancel code whatever the service code says.
                result = new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
            } else {
                result = new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response.");
            }
        }
        // The listener stored at launch hears every outcome; purchase stays null on every failure
        // path.
        if (purchaseListener != null) purchaseListener.onIabPurchaseFinished(result, purchase);
        // True means the result belonged to this helper, even when it reports an error.
        return true;
    }

    /**
     * Blocking: lists the owned purchases whose signatures verify and, if asked, the details of
     * moreSkus. Any purchase that fails verification makes the whole query fail.
     */
    public Inventory queryInventory(boolean querySkuDetails, List moreSkus) throws IabException {
        checkSetupDone("queryInventory");
        try {
            Inventory inv = new Inventory();
            // Owned items come first. A non-OK code from them, a signature failure included,
            // throws before SKU details are requested, and the partly filled inventory is dropped.
            int r = queryPurchases(inv);
            if (r != BILLING_RESPONSE_RESULT_OK)
                throw new IabException(r, "Error refreshing inventory (querying owned items).");
            if (querySkuDetails) {
                // A null or empty moreSkus returns OK without a service call.
                r = querySkuDetails(inv, moreSkus);
                if (r != BILLING_RESPONSE_RESULT_OK)
                    throw new IabException(r, "Error refreshing inventory (querying prices of items).");
            }
            return inv;
        } catch (RemoteException e) {
            // Service and JSON failures are both wrapped, so callers catch only IabException.
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    /**
     * Runs queryInventory on a new thread; the listener hears the result through a handler of the
     * calling thread.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List moreSkus, QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. Setup and the async flag are checked first, on the
        // caller's thread, before the worker starts.
        new Thread(new InventoryQueryRunnable(this, querySkuDetails, moreSkus, listener, new Handler())).start();
    }

    /**
     * Blocking: consumes an owned purchase.
     */
    public void consume(Purchase itemInfo) throws IabException {
        checkSetupDone("consume");
        String token = itemInfo.getToken();
        // TextUtils.isEmpty also catches a null token; the failure happens before any service
        // call, and its message carries the SKU and the raw purchase JSON through toString.
        if (TextUtils.isEmpty(token))
            throw new IabException(IABHELPER_MISSING_TOKEN, "PurchaseInfo is missing token for sku: " + itemInfo.getSku() + " " + itemInfo);
        try {
            // Blocking, and it neither checks nor sets the async flag.
            int response = service.consumePurchase(3, context.getPackageName(), token);
            if (response != BILLING_RESPONSE_RESULT_OK)
                throw new IabException(response, "Error consuming sku " + itemInfo.getSku());
        } catch (RemoteException e) {
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + itemInfo, e);
        }
    }

    /**
     * Returns "code:description" for a billing service response code or a helper error code.
     */
    public static String getResponseDesc(int code) {
        // Each entry is "code:text", and iabMsgs is indexed by the code itself, so code 5 gives
        // "5:Developer Error".
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        // Index i holds the text for code -1000 - i; index 0 is reached only by -1000 itself.
        String[] iabHelperMsgs = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        if (code <= IABHELPER_ERROR_BASE) {
            int index = IABHELPER_ERROR_BASE - code;
            // Example: -1003 gives index 3 and "-1003:Purchase signature verification failed";
            // -1011 gives index 11, past the 11 entries, so the result is "-1011:Unknown IAB
            // Helper Error".
            return index < iabHelperMsgs.length ? iabHelperMsgs[index] : code + ":Unknown IAB Helper Error";
        }
        // Codes from -999 to -1, and 9 or above, fall outside iabMsgs and come back as, for
        // example, "9:Unknown".
        return code < 0 || code >= iabMsgs.length ? code + ":Unknown" : iabMsgs[code];
    }

    public void flagEndAsync() {
        // Clears whatever operation holds the flag, without checking that one is running.
        asyncOperation = "";
        asyncInProgress = false;
    }

    void flagStartAsync(String operation) {
        // Rejects a second start, naming both operations in the message.
        if (asyncInProgress)
            throw new IllegalStateException("Can't start async operation (" + operation + ") because another async operation (" + asyncOperation + ") is in progress.");
        asyncOperation = operation;
        asyncInProgress = true;
    }

    void checkSetupDone(String operation) {
        if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    /** A bundle without a response code means OK. */
    static int getResponseCode(Bundle b) {
        // A null bundle and a bundle without the key both count as OK.
        Object o = b == null ? null : b.get(RESPONSE_CODE);
        if (o == null) return BILLING_RESPONSE_RESULT_OK;
        // Any numeric type is accepted, Integer or Long alike; a value of any other type becomes
        // BAD_RESPONSE.
        if (o instanceof Number) return ((Number) o).intValue();
        return IABHELPER_BAD_RESPONSE;
    }

    /**
     * Returns a code instead of throwing; queryInventory turns a non-OK code into an exception.
     */
    int queryPurchases(Inventory inv) throws JSONException, RemoteException {
        boolean verificationFailed = false;
        String continueToken = null;
        // Pages through owned items: each call passes the token from the previous page, starting
        // with null, and the loop stops when the service returns an empty or missing token.
        do {
            Bundle ownedItems = service.getPurchases(3, context.getPackageName(), ITEM_TYPE_INAPP, continueToken);
            int response = getResponseCode(ownedItems);
            // A failing page returns at once, and purchases from earlier pages stay in inv.
            if (response != BILLING_RESPONSE_RESULT_OK) return response;
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // A page missing either list is treated as a bad response.
            if (purchaseDataList == null || signatureList == null) return IABHELPER_BAD_RESPONSE;
            for (int i = 0; i < purchaseDataList.size(); ++i) {
                // Each data string is paired with the signature at the same index. A failed check
                // skips that item but not the scan, so every page is still read.
                if (verifyPurchase(signatureBase64, purchaseDataList.get(i), signatureList.get(i)))
                    inv.addPurchase(new Purchase(purchaseDataList.get(i)));
                else
                    verificationFailed = true;
            }
            continueToken = ownedItems.getString(INAPP_CONTINUATION_TOKEN);
        } while (!TextUtils.isEmpty(continueToken));
        // A single failed signature anywhere turns the result into VERIFICATION_FAILED, even
        // though the verified items were added.
        return verificationFailed ? IABHELPER_VERIFICATION_FAILED : BILLING_RESPONSE_RESULT_OK;
    }

    int querySkuDetails(Inventory inv, List moreSkus) throws RemoteException, JSONException {
        if (moreSkus == null || moreSkus.isEmpty()) return BILLING_RESPONSE_RESULT_OK;
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, new ArrayList<String>(moreSkus));
        Bundle skuDetails = service.getSkuDetails(3, context.getPackageName(), ITEM_TYPE_INAPP, querySkus);
        // No details list means an error: the bundle's own code is returned, or BAD_RESPONSE when
        // that code reads as OK, e.g. a bundle with neither key.
        if (!skuDetails.containsKey(RESPONSE_GET_SKU_DETAILS_LIST)) {
            int response = getResponseCode(skuDetails);
            return response != BILLING_RESPONSE_RESULT_OK ? response : IABHELPER_BAD_RESPONSE;
        }
        // Each JSON entry becomes a SkuDetails keyed by its SKU, and a later entry with the same
        // SKU replaces the earlier one in the map.
        for (String json : skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST))
            inv.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, json));
        return BILLING_RESPONSE_RESULT_OK;
    }

    /**
     * True only when the signature verifies the signed data with the base64 X.509 RSA public key.
     * A key or signature that cannot be decoded verifies nothing.
     */
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Empty or null input fails before the key is decoded.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature))
            return false;
        try {
            // The key is decoded and parsed on every call; bad base64 throws
            // IllegalArgumentException and a bad key throws GeneralSecurityException, and both are
            // caught below as false.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature is checked over the JSON string's bytes in the platform's default
            // charset.
            sig.update(signedData.getBytes());
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException e) {
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
