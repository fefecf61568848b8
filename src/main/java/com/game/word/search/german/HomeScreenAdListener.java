/*
 * Logs the interstitial events of HomeScreen's ad: opened, loaded, and the error code on a failed
 * load. Each event is then passed on to the AdListener defaults; no retry or screen change happens
 * here.
 */
package com.game.word.search.german;

import com.game.util.Logger;
import com.google.android.gms.ads.AdListener;

class HomeScreenAdListener extends AdListener {
	final HomeScreen home;

	HomeScreenAdListener(HomeScreen s) {
		home = s;
	}

	@Override
	public void onAdOpened() {
		Logger.logMessage("InterStial ", "Ad Opened");
		super.onAdOpened();
	}

	@Override
	public void onAdFailedToLoad(int code) {
		Logger.logMessage("InterStial ", code + "");
		super.onAdFailedToLoad(code);
	}

	@Override
	public void onAdLoaded() {
		Logger.logMessage("InterStial ", "Ad Loaded");
		super.onAdLoaded();
	}

}
