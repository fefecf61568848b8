/*
 * Creates a banner AdView with the given size and the unit id from AdIds, appends it to the layout
 * and starts loading it.
 */
package com.game.support;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdBanner {

	public static void loadBanner(Activity activity, AdSize size, LinearLayout view){
		
		AdView adView = new AdView(activity);
		adView.setAdSize(size);
		adView.setAdUnitId(AdIds.getBannerAdId());
		view.addView(adView);
		AdRequest.Builder builder = new AdRequest.Builder();
		// The size and unit id are set before loadAd, because the request uses them.
		adView.loadAd(builder.build());
	}
}
