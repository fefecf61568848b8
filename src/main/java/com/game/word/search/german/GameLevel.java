/*
 * Shows the level picker for the current difficulty. onCreate inflates the layout, gets the shared
 * GameManager, reads the saved level count for that difficulty from preferences, and then places
 * and fills a grid through a LevelAdapter that is given the click listener built in the
 * constructor. onStart loads a banner ad into the ad layout.
 */
package com.game.word.search.german;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.game.support.AdBanner;
import com.game.support.GameManager;
import com.game.support.LevelAdapter;
import com.google.android.gms.ads.AdSize;

public class GameLevel extends Activity {

	View.OnClickListener tileClickListener;
	private int levelCount = 0;
	GameManager database;

	public GameLevel() {
		// The listener is created in the constructor so it already exists when setupGrid hands it
		// to the adapter.
		tileClickListener = new GameLevelClickListener(this);
	}

	private void loadLevelCount() {
		// Difficulties 1 to 4 each read their own preference key; any other value leaves
		// levelCount at 0, and the adapter is built with 0.
		switch (database.getDifficulty()) {
		case 1:
			levelCount = database
					.getIntPref(GameLevel.this, "db_level_junior");
			break;
		case 2:
			levelCount = database
					.getIntPref(GameLevel.this, "db_level_master");
			break;
		case 3:
			levelCount = database
					.getIntPref(GameLevel.this, "db_level_genius");
			break;
		case 4:
			levelCount = database.getIntPref(GameLevel.this,
					"db_level_mix");
			break;
		default:
			break;
		}
	}

	private void setupGrid() {
		int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
		// The top margin is 23/96 of the screen height; on a 1920-pixel-high screen that is 44160
		// / 96 = 460 pixels.
		int gridTop = (screenHeight * 23) / 96;
		GridView gridView = (GridView) findViewById(R.id.gridLay);
		RelativeLayout.LayoutParams gridParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The grid is laid out above the ad layout in the RelativeLayout.
		gridParams.addRule(RelativeLayout.ABOVE, R.id.adLay);
		gridParams.setMargins(0, gridTop, 0, 0);
		gridView.setGravity(Gravity.CENTER_HORIZONTAL);
		gridView.setLayoutParams(gridParams);
		gridView.setAdapter(new LevelAdapter(GameLevel.this, tileClickListener,
				database, levelCount));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_game_level);

		database = GameManager.getInstance(GameLevel.this);

		// Must run before setupGrid, because the adapter is built with levelCount.
		loadLevelCount();

		setupGrid();

	}

	@Override
	protected void onStart() {
		super.onStart();
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLay);
		AdBanner.loadBanner(GameLevel.this, AdSize.BANNER, adLayout);
	}

}
