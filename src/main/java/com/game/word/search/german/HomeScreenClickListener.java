/*
 * Routes the main menu buttons by view id. Play opens SelectMode and leaders opens ScoreScreen,
 * while rate, sound and reset call back into HomeScreen. More opens a store page. A click sound
 * plays first when db_sound_lock is 2.
 */
package com.game.word.search.german;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.game.support.AdIds;
import com.game.support.StoreLinks;

class HomeScreenClickListener implements View.OnClickListener {
	final HomeScreen home;

	HomeScreenClickListener(HomeScreen s) {
		home = s;
	}

	@Override
	public void onClick(View v) {
		if (home.database.getIntPref(home, "db_sound_lock") == 2) {
			home.database.getSoundPlayer().playSound(1);
		}

		if (v.getId() == R.id.forboth_play) {
			Intent play = new Intent(home, SelectMode.class);
			home.startActivity(play);
		} else if (v.getId() == R.id.forboth_leaders) {
			Intent scoreScreen = new Intent(home, ScoreScreen.class);
			home.startActivity(scoreScreen);
		} else if (v.getId() == R.id.forboth_rate) {
			home.rateApp();
		} else if (v.getId() == R.id.forboth_sound) {
			home.toggleSound();
		} else if (v.getId() == R.id.forboth_reset) {
			home.showResetDialog();
		}

		else if (v.getId() == R.id.forboth_more) {
			// With AdIds.useTestAds set, the store page comes from StoreLinks. Otherwise a
			// developer page is opened by ACTION_VIEW, but only when AdIds.bannerEnabled is set,
			// so with both flags false the button does nothing.
			if (AdIds.useTestAds) {
				StoreLinks.openStore(home);
			} else {
				if (AdIds.bannerEnabled) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					home.startActivity(intent);
				}
			}

		}

	}

}
