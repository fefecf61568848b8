/*
 * Stand-in for one of the ad SDK's request builders: a() gives an empty request.
 */
package com.google.android.gms.ads;

public class d {

	public b_2 a() {
		return new b_2();
	}
}
