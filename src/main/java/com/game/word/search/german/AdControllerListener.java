/*
 * Receives an ad controller's failure callbacks and writes each reason to the log under the
 * AdController tag.
 */
package com.game.word.search.german;

import com.game.util.Logger;
import com.xglbwehcrraevixgqai.AdListener;

/**
 * Logs what the second ad network reports.
 */
class AdControllerListener implements AdListener {
	final HomeScreen home;

	AdControllerListener(HomeScreen s) {
		home = s;
	}

	@Override
	public void onAdFailed(String reason) {
		Logger.logMessage("AdController ", reason);
	}
}
