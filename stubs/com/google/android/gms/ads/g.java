/*
 * Stand-in for the ad SDK's interstitial: it loads nothing, tells its listener that no ad came, and
 * never reports itself loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class g {

	public static final int NO_AD = 3;

	private a_2 listener;

	public g(Context context) {
	}

	public void a(String adUnitId) {
	}

	public void a(a_2 adListener) {
		listener = adListener;
	}

	public void a(b_2 request) {
		if (listener != null) {
			listener.a(NO_AD);
		}
	}

	public boolean a() {
		return false;
	}

	public void b() {
	}
}
