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

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Billing is supported, nothing is owned, and a purchase never completes: the buy intent names an
 * activity that nothing provides, so no purchase result ever comes from it.
 */
public class BillingServiceStandIn extends IInAppBillingService.Stub {

	/** Action of the buy intent; no activity handles it. */
	public static final String ACTION_BUY = "com.android.vending.billing.BillingServiceStandIn.BUY";

	private final Context context;

	public BillingServiceStandIn(Context context) {
		this.context = context;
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
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Intent buy = new Intent(ACTION_BUY).setPackage("com.android.vending").putExtra("sku", sku);
		Bundle b = response(0);
		b.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		return b;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle b = response(0);
		b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
		b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
		b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
		return b;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return 8; // item not owned
	}

	protected static Bundle response(int code) {
		Bundle b = new Bundle();
		b.putInt("RESPONSE_CODE", code);
		return b;
	}
}
