/*
 * Stand-in for the ad SDK's interstitial listener base: a() opened, a(int) failed with a code,
 * b() loaded. The base does nothing with them.
 */
package com.google.android.gms.ads;

public class a_2 {

	public void a() {
	}

	public void a(int code) {
	}

	public void b() {
	}
}
