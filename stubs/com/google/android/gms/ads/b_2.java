/*
 * Stand-in for the ad SDK's ad request: it carries nothing, since no ad is ever fetched.
 */
package com.google.android.gms.ads;

public class b_2 {
}
