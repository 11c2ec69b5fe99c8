/*
 * Stand-in for com.google.android.gms.ads.AdListener of Google Play services' ad service (not
 * available here). No ad is ever served; see AdView.
 */
package com.google.android.gms.ads;

/**
 * Receives ad events. Every method does nothing unless overridden.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
