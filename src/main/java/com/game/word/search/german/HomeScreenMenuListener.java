/*
 * Handles the two entries of HomeScreen's menu panel. Finish shows the interstitial only if it has
 * loaded, then ends the activity either way. Resume hides the panel and clears menuVisible. Unlike
 * the other listeners, the click sound plays after the action.
 */
package com.game.word.search.german;

import android.view.View;

class HomeScreenMenuListener implements View.OnClickListener {
	final HomeScreen home;

	HomeScreenMenuListener(HomeScreen s) {
		home = s;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.finish_game) {
			if (home.interstitialAd.isLoaded()) {
				home.interstitialAd.show();
			}
			home.finish();
		} else if (v.getId() == R.id.resume_game) {
			home.menuPanel.setVisibility(View.GONE);
			home.menuVisible = false;
		}

		if (home.database.getIntPref(home, "db_sound_lock") == 2) {
			home.database.getSoundPlayer().playSound(1);
		}

	}
}
