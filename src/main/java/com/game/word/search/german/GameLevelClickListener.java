/*
 * Starts a game from the level-selection screen. The tapped button's label is read as the level
 * number and stored through the shared GameManager, then GameScreen is launched. GameLevel is
 * finished, so back does not return to it.
 */
package com.game.word.search.german;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

class GameLevelClickListener implements View.OnClickListener {
	final GameLevel level;

	GameLevelClickListener(GameLevel s) {
		level = s;
	}

	@Override
	public void onClick(View v) {
		if (level.database.getIntPref(level, "db_sound_lock") == 2) {
			level.database.getSoundPlayer().playSound(1);
		}

		// The button text must be a plain integer such as "5"; otherwise Integer.parseInt throws
		// NumberFormatException.
		int selectedLevel = Integer.parseInt(((Button) v).getText().toString());
		level.database.getGridConfig(level).applyLevelSize(selectedLevel);
		level.database.setProgress(selectedLevel);
		level.database.setPremium(true);
		Intent intentGameScreen = new Intent(level, GameScreen.class);
		level.startActivity(intentGameScreen);
		level.finish();

	}
}
