/*
 * Stand-in for com.google.android.gms.ads.InterstitialAd of Google Play services' ad service (not
 * available here). Nothing is loaded over the network, so it is never loaded and never shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads: {@link #isLoaded()} is always false and {@link #show()} does
 * nothing.
 */
public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
