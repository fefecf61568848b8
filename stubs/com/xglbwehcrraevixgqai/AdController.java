/*
 * Stand-in for the second ad network's controller: it serves no ad and tells its listener so.
 */
package com.xglbwehcrraevixgqai;

import android.app.Activity;

public class AdController {

	private final String appId;
	private final AdListener listener;

	public AdController(Activity activity, String appId, AdListener listener) {
		this.appId = appId;
		this.listener = listener;
	}

	public void loadAd() {
		listener.onAdFailed("no ad served for " + appId);
	}
}
