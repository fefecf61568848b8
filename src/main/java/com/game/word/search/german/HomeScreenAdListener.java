package com.game.word.search.german;

import com.game.util.Logger;
import com.google.android.gms.ads.a_2;

/**
 * Logs interstitial ad events and passes each one on to the base listener.
 */
class HomeScreenAdListener extends a_2 {
	final HomeScreen home;

	HomeScreenAdListener(HomeScreen s) {
		home = s;
	}

	@Override
	public void a() {
		Logger.logMessage("InterStial ", "Ad Opened");
		super.a();
	}

	@Override
	public void a(int code) {
		// code is the ad failure code from the SDK.
		Logger.logMessage("InterStial ", code + "");
		super.a(code);
	}

	@Override
	public void b() {
		Logger.logMessage("InterStial ", "Ad Loaded");
		super.b();
	}

}
