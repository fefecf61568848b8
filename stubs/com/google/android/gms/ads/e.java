/*
 * Stand-in for the ad SDK's table of banner sizes: a is the standard banner, d the larger box shown
 * in the menus.
 */
package com.google.android.gms.ads;

public class e {

	public static final AdSize a = new AdSize(320, 50);
	public static final AdSize d = new AdSize(300, 250);
}
