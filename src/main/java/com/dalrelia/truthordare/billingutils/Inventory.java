package com.dalrelia.truthordare.billingutils;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned purchases and the SKU details found by one inventory query, keyed by SKU.
 */
public class Inventory {
    Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    /** Returns whether the SKU is owned. */
    public boolean hasPurchase(String sku) { return purchaseMap.containsKey(sku); }

    void addSkuDetails(SkuDetails d) { skuMap.put(d.getSku(), d); }
    void addPurchase(Purchase p) { purchaseMap.put(p.getSku(), p); }
}
