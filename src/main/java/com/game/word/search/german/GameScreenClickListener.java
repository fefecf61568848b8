/*
 * Handles the GameScreen result buttons. Next-puzzle starts a fresh BoardLoadTask, hides the
 * result panel and restarts the clock. Home opens the store page through StoreLinks. A click sound
 * plays first when soundLockMode is 2.
 */
package com.game.word.search.german;

import android.view.View;

import com.game.support.StoreLinks;

class GameScreenClickListener implements View.OnClickListener {
	final GameScreen screen;

	GameScreenClickListener(GameScreen s) {
		screen = s;
	}

	@Override
	public void onClick(View v) {
		if (screen.soundLockMode == 2) {
			screen.database.getSoundPlayer().playSound(1);
		}
		if (v.getId() == R.id.btnNextPuzzle) {
			new BoardLoadTask(screen).execute();
			if (screen.resultLayout.getVisibility() == View.VISIBLE) {
				screen.resultLayout.setVisibility(View.GONE);
			}
			screen.startClock();
		} else if (v.getId() == R.id.btnHome) {
			StoreLinks.openStore(screen);
		}

	}

}
