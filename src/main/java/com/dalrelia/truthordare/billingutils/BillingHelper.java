/*
 * Holds in-app billing state as statics shared across the app. purchaseProduct and queryProducts
 * each build an IabHelper and start setup on first use, with a listener that goes on to buy or
 * query once setup ends; after setComplete is set from outside, they call the helper directly.
 * Unlock flags per question mode are indexed by QuestionMode.getValue(). dispose clears the helper
 * and the setup flag so the next call sets up again.
 */
package com.dalrelia.truthordare.billingutils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.objects.QuestionMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.InventoryQueryListener;
import unnamed.PurchaseFinishedListener;
import unnamed.SetupThenPurchaseListener;
import unnamed.SetupThenQueryListener;

public class BillingHelper {

	public static IabHelper iabHelper;
	/**
	 * Changed only through setSetupComplete and dispose.
	 */
	private static boolean setupComplete = false;
	/**
	 * Passed to queryInventoryAsync as the list of extra SKUs whose details are requested.
	 */
	public static List skuDetails = new ArrayList();
	/**
	 * Sized to the number of modes; every entry is false until initialiseModeUnlockedArray runs.
	 */
	private static boolean[] modeUnlocked = new boolean[QuestionMode.values().length];
	public static IabHelper.OnIabPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener();
	public static IabHelper.QueryInventoryFinishedListener queryListener = new InventoryQueryListener();

	public static void setSetupComplete(boolean isSetupComplete) {
		setupComplete = isSetupComplete;
	}

	public static boolean[] getModeUnlocked() {
		return modeUnlocked;
	}

	public static void purchaseProduct(Activity activity, QuestionMode mode) {
		if (!setupComplete) {
			Log.d("Derp", "[BillingUtils] Starting setup.");
			iabHelper = new IabHelper(activity, getPublicKey());
			iabHelper.startSetup(new SetupThenPurchaseListener(activity, mode));
		} else if (setupComplete) {
			Log.d("Derp", "[BillingUtils] Setup already completed. Purchasing product.");
			try {
				// flagEndAsync clears the helper's async-in-progress flag so that
				// launchPurchaseFlow can start; 10001 is the request code and the payload is
				// empty.
				iabHelper.flagEndAsync();
				iabHelper.launchPurchaseFlow(activity, mode.getSKUID(), 10001, purchaseListener, "");
			} catch (IllegalStateException e) { 
				Log.d("Derp", "[BillingUtils] ...Or not.");
				e.printStackTrace();
			}
		}
	}
	
	public static void queryProducts(Context context) {
		if (!setupComplete) {
			Log.d("Derp", "[BillingUtils] Starting setup.");
			iabHelper = new IabHelper(context, getPublicKey());
			iabHelper.startSetup(new SetupThenQueryListener());			
		} else if (setupComplete) {
			Log.d("Derp", "[BillingUtils] Setup already completed. Querying inventory.");
			
			try {
				iabHelper.flagEndAsync();
				iabHelper.queryInventoryAsync(true, skuDetails, queryListener);
			} catch (IllegalStateException e) {
				Log.d("Derp", "[BillingUtils] ...Or not.");
				e.printStackTrace();	
				// Even when the query cannot start, products are marked as queried, so
				// TruthOrDare.isProductsQueried still becomes true.
				markProductsQueried();
			}
			
		}
	}
	
	public static void onProductsQueried() {
		markProductsQueried();
	}
	
	private static void markProductsQueried() {
		TruthOrDare.isProductsQueried = true;
	}
	
	public static boolean isModeUnlocked(QuestionMode mode) {
		// A mode value beyond the array length gives false instead of an out-of-bounds read.
		return modeUnlocked.length > mode.getValue() ? modeUnlocked[mode.getValue()] : false;
	}

	public static void dispose() {
		Log.d("Derp", "[BillingUtils] Destroying helper.");
		setupComplete = false;
		if (iabHelper != null) {
			iabHelper.dispose();
			iabHelper = null;
		}
	}
	
	/**
	 * Modes without a SKU id are unlocked; every other mode is reset to locked until a query or
	 * purchase changes it.
	 */
	public static void initialiseModeUnlockedArray() {
		for (QuestionMode mode : QuestionMode.values()) {
			if (mode.getSKUID() != null) {
				modeUnlocked[mode.getValue()] = false;
			} else {
				Log.d("Derp", "[BillingUtils] Question Mode: " + mode.getName() + " is unlocked by default.");
				modeUnlocked[mode.getValue()] = true;
			}
		}
	}
		
	private static String getPublicKey() {
		return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	}	
	
}
