/*
 * Shows the stored best time and a derived score for each of the four modes: junior, master,
 * genius and mix. applyFonts first sets the game typeface on every label. showScores then reads
 * each db_score_* preference, shows it unchanged, and converts it to seconds for the score column.
 * HomeScreen seeds each key with "00:00", so a fresh install shows 00:00 and a score of 0
 * everywhere.
 */
package com.game.word.search.german;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.support.AdBanner;
import com.game.support.GameManager;
import com.google.android.gms.ads.AdSize;

public class ScoreScreen extends Activity {

	private GameManager database;

	/**
	 * Calls loadTypeface once per label, thirteen calls in all: the page title, then title, time
	 * and score for each mode.
	 */
	private void applyFonts() {
		((TextView) findViewById(R.id.forboth_title)).setTypeface(database.loadTypeface(this));

		((TextView) findViewById(R.id.scorejunior_title)).setTypeface(database.loadTypeface(this));
		((TextView) findViewById(R.id.scorejunior_time)).setTypeface(database.loadTypeface(this));
		((TextView) findViewById(R.id.scorejunior_score)).setTypeface(database.loadTypeface(this));

		((TextView) findViewById(R.id.scoremaster_title)).setTypeface(database.loadTypeface(this));
		((TextView) findViewById(R.id.scoremaster_time)).setTypeface(database.loadTypeface(this));
		((TextView) findViewById(R.id.scoremaster_score)).setTypeface(database.loadTypeface(this));

		((TextView) findViewById(R.id.scoregenius_title)).setTypeface(database.loadTypeface(this));
		((TextView) findViewById(R.id.scoregenius_time)).setTypeface(database.loadTypeface(this));
		((TextView) findViewById(R.id.scoregenius_score)).setTypeface(database.loadTypeface(this));

		((TextView) findViewById(R.id.scoremix_title)).setTypeface(database.loadTypeface(this));
		((TextView) findViewById(R.id.scoremix_time)).setTypeface(database.loadTypeface(this));
		((TextView) findViewById(R.id.scoremix_score)).setTypeface(database.loadTypeface(this));
	}

	// stored times are "mm:ss"; the score is the time in seconds, minutes * 60 + seconds
	private void showScores() {
		// Each of the four blocks reuses these three locals. Every key must hold one colon with
		// numeric parts on both sides, or split and parseInt fail.
		String storedTime = null;
		String[] timeParts = null;
		int score = 0;

		storedTime = database.getStringPref(ScoreScreen.this, "db_score_junior");
		((TextView) findViewById(R.id.scorejunior_time)).setText(storedTime);
		timeParts = storedTime.split(":");
		// Example: "03:15" gives 3 * 60 + 15 = 195.
		score = ((Integer.parseInt(timeParts[0])) * 60 + (Integer.parseInt(timeParts[1])));

		((TextView) findViewById(R.id.scorejunior_score)).setText("" + score);

		// Master uses the same conversion, e.g. "10:00" gives 600.
		storedTime = database.getStringPref(ScoreScreen.this, "db_score_master");
		((TextView) findViewById(R.id.scoremaster_time)).setText(storedTime);
		timeParts = storedTime.split(":");
		score = ((Integer.parseInt(timeParts[0])) * 60 + (Integer.parseInt(timeParts[1])));
		((TextView) findViewById(R.id.scoremaster_score)).setText("" + score);

		// Genius uses the same mm:ss rule. Minutes are not capped at 59, so "75:05" gives 4505.
		storedTime = database.getStringPref(ScoreScreen.this, "db_score_genius");
		((TextView) findViewById(R.id.scoregenius_time)).setText(storedTime);
		timeParts = storedTime.split(":");
		score = ((Integer.parseInt(timeParts[0])) * 60 + (Integer.parseInt(timeParts[1])));
		((TextView) findViewById(R.id.scoregenius_score)).setText("" + score);

		// Mix is the last block; a seeded "00:00" gives a score of 0.
		storedTime = database.getStringPref(ScoreScreen.this, "db_score_mix");
		((TextView) findViewById(R.id.scoremix_time)).setText(storedTime);
		timeParts = storedTime.split(":");
		score = ((Integer.parseInt(timeParts[0])) * 60 + (Integer.parseInt(timeParts[1])));
		((TextView) findViewById(R.id.scoremix_score)).setText("" + score);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.scorescreen);
		// database must be set before applyFonts and showScores, since both use it.
		database = GameManager.getInstance(ScoreScreen.this);

		applyFonts();
		showScores();

		// The banner is loaded into scorescreen_admob after the labels are filled.
		AdBanner.loadBanner(this, AdSize.BANNER, (LinearLayout) findViewById(R.id.scorescreen_admob));

	}

}
