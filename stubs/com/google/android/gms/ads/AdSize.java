/*
 * Stand-in for the ad SDK's banner size: the ad service is not rebuilt here and no ad is served.
 */
package com.google.android.gms.ads;

public class AdSize {

	final int widthDp;
	final int heightDp;

	public AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
