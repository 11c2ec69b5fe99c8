/*
 * Stand-in for the Play Store's in-app billing service (the binder that a bind to
 * "com.android.vending.billing.InAppBillingService.BIND" in package "com.android.vending" returns).
 * The Play Store is not here. It answers like the Play Store for a user who has paid nothing.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Billing is supported, nothing is owned, and a purchase never completes: the buy intent names an
 * activity that nothing provides, so no purchase result ever comes from it. Only a test may set a paid
 * answer, with {@link #setOwned(String, String, String)}; nothing in the app calls it.
 */
public class BillingServiceStandIn extends IInAppBillingService.Stub {

	/** Action of the buy intent; no activity handles it. */
	public static final String ACTION_BUY = "com.android.vending.billing.BillingServiceStandIn.BUY";

	private final Context context;
	/** Owned sku -> {purchase JSON, signature}. Empty unless a test sets it. */
	private final Map<String, String[]> owned = new LinkedHashMap<String, String[]>();

	public BillingServiceStandIn(Context context) {
		this.context = context;
	}

	/**
	 * For tests only: makes the sku owned, answered by getPurchases with this purchase JSON and
	 * signature.
	 */
	public synchronized void setOwned(String sku, String purchaseJson, String signature) {
		owned.put(sku, new String[] { purchaseJson, signature });
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return 0;
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST"))
			details.add("{\"productId\":" + JSONObject.quote(sku) + ",\"type\":" + JSONObject.quote(type) + "}");
		Bundle b = response(0);
		b.putStringArrayList("DETAILS_LIST", details);
		return b;
	}

	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		if (owned.containsKey(sku))
			return response(7); // item already owned
		Intent buy = new Intent(ACTION_BUY).setPackage("com.android.vending").putExtra("sku", sku);
		Bundle b = response(0);
		b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		return b;
	}

	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> skus = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		ArrayList<String> signatures = new ArrayList<String>();
		for (Map.Entry<String, String[]> e : owned.entrySet()) {
			skus.add(e.getKey());
			data.add(e.getValue()[0]);
			signatures.add(e.getValue()[1]);
		}
		Bundle b = response(0);
		b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
		return b;
	}

	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		try {
			for (Map.Entry<String, String[]> e : owned.entrySet()) {
				if (purchaseToken.equals(new JSONObject(e.getValue()[0]).optString("purchaseToken"))) {
					owned.remove(e.getKey());
					return 0;
				}
			}
		} catch (JSONException e) {
			// a purchase that is not JSON has no token
		}
		return 8; // item not owned
	}

	private static Bundle response(int code) {
		Bundle b = new Bundle();
		b.putInt("RESPONSE_CODE", code);
		return b;
	}
}
