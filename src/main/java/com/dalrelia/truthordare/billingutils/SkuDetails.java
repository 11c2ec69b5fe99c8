/*
 * Parses one product-details JSON string into plain fields that are read through getters. The
 * one-argument constructor defaults the item type to "inapp". Missing keys become empty strings
 * through optString, while JSON that cannot be parsed makes the constructor throw JSONException.
 * toString returns the raw JSON that was kept.
 */
package com.dalrelia.truthordare.billingutils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    /**
     * Given by the caller, unlike type, which is read from the JSON.
     */
    String itemType;
    String sku;
    String type;
    String price;
    String title;
    String description;
    String json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this("inapp", jsonSkuDetails);
    }

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        json = jsonSkuDetails;
        JSONObject o = new JSONObject(json);
        // optString returns "" for an absent key, so none of these fields is ever null.
        sku = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getSku() { return sku; }
    public String getType() { return type; }
    public String getPrice() { return price; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
