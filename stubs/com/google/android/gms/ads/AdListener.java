/*
 * Stand-in for the ad SDK's interstitial listener base: onAdOpened, onAdFailedToLoad with a code,
 * onAdLoaded. The base does nothing with them.
 */
package com.google.android.gms.ads;

public class AdListener {

	public void onAdOpened() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
