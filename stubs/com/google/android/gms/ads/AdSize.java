/*
 * Stand-in for the ad SDK's banner size: the ad service is not rebuilt here and no ad is served.
 * BANNER is the standard banner, MEDIUM_RECTANGLE the larger box shown in the menus.
 */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

	final int widthDp;
	final int heightDp;

	public AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
