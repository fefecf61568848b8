/*
 * Handles the pause menu of GameScreen. Home finishes the activity; resume hides the pause panel,
 * restarts the clock and clears pauseMenuShown. A click sound plays first when soundLockMode is 2.
 */
package com.game.word.search.german;

import android.view.View;

class GameScreenMenuListener implements View.OnClickListener {
	final GameScreen screen;

	GameScreenMenuListener(GameScreen s) {
		screen = s;
	}

	@Override
	public void onClick(View v) {
		if (screen.soundLockMode == 2) {
			screen.database.getSoundPlayer().playSound(1);
		}
		if (v.getId() == R.id.pauseHome) {
			screen.finish();
		} else if (v.getId() == R.id.pauseResume) {
			screen.pauseLayout.setVisibility(View.GONE);
			screen.startClock();
			screen.pauseMenuShown = false;
		}
	}

}
