package com.dalrelia.truthordare.billingutils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase as the billing service reports it. Built by IabHelper only after its signature
 * has been checked against the app's public key.
 */
public class Purchase {
    String sku;
    String token;
    String originalJson;

    /**
     * Malformed JSON throws JSONException.
     */
    public Purchase(String jsonPurchaseInfo) throws JSONException {
        originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(originalJson);
        sku = o.optString("productId");
        token = o.optString("purchaseToken");
    }

    public String getSku() { return sku; }
    public String getToken() { return token; }

    @Override
    public String toString() { return "PurchaseInfo:" + originalJson; }
}
