/*
 * Stand-in for com.google.android.gms.ads.AdView of Google Play services' ad service (not available
 * here). A plain, empty view: no network, and no ad is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner view usable in XML. Every load fails as "no fill": the listener's onAdFailedToLoad is
 * posted on the main looper.
 */
public class AdView extends View {

	/** The ad service's error code for "no ad to show". */
	private static final int ERROR_CODE_NO_FILL = 3;

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest request) {
		final AdListener listener = adListener;
		if (listener == null)
			return;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
