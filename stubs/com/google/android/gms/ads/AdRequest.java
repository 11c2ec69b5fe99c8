/*
 * Stand-in for com.google.android.gms.ads.AdRequest of Google Play services' ad service (not
 * available here). A request carries nothing: no ad is ever requested over the network.
 */
package com.google.android.gms.ads;

/**
 * An ad request, built with {@link Builder}. Test devices and gender are accepted and not used.
 */
public final class AdRequest {

	public static final int GENDER_MALE = 1;
	public static final int GENDER_FEMALE = 2;

	private AdRequest() {
	}

	public static final class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder setGender(int gender) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
