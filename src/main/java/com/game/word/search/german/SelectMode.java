/*
 * Lets the player pick a difficulty. Every button inside selectmode_buttons gets the game font,
 * its child index as its id, and this activity as its click listener. onClick maps that index to
 * difficulty 1 to 4 in GameManager and opens GameLevel. SelectMode is not finished, so it stays on
 * the back stack.
 */
package com.game.word.search.german;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.game.support.AdBanner;
import com.game.support.GameManager;
import com.google.android.gms.ads.AdSize;

public class SelectMode extends Activity implements View.OnClickListener {
	private GameManager database;

	private void setupModeButtons() {
		LinearLayout btnHolder = (LinearLayout) findViewById(R.id.selectmode_buttons);

		// each button's id becomes its position, used as the mode index in onClick
		for (int i = 0; i < btnHolder.getChildCount(); i++) {
			((Button) btnHolder.getChildAt(i)).setTypeface(database.loadTypeface(this));
			((Button) btnHolder.getChildAt(i)).setId(i);
			((Button) btnHolder.getChildAt(i)).setOnClickListener(SelectMode.this);
		}
	}

	@Override
	public void onClick(View v) {
		if (database.getIntPref(SelectMode.this, "db_sound_lock") == 2) {
			database.getSoundPlayer().playSound(1);
		}

		// Index 0 gives difficulty 1, up to index 3 giving 4. Any other index, such as a fifth
		// button's, leaves the stored difficulty unchanged but still opens GameLevel.
		switch (v.getId()) {
		case 0:
			database.setDifficulty(1);
			break;
		case 1:
			database.setDifficulty(2);
			break;
		case 2:
			database.setDifficulty(3);
			break;
		case 3:
			database.setDifficulty(4);
			break;
		}
		startActivity(new Intent(SelectMode.this, GameLevel.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.selectscreen);
		database = GameManager.getInstance(SelectMode.this);

		setupModeButtons();
		AdBanner.loadBanner(this, AdSize.BANNER, (LinearLayout) findViewById(R.id.selectscreen_admob));

	}
}
