/*
 * Runs the main menu. onCreate attaches the menu buttons to a HomeScreenClickListener and seeds
 * default levels, best times and the sound setting in GameManager's stored preferences. It also
 * builds a hidden menu panel and starts interstitial and AdController ads. The back key does not
 * leave directly: it toggles the panel, whose finish entry shows a loaded interstitial and ends
 * the activity. The listener classes call back into package-visible fields and methods here, such
 * as toggleSound, showResetDialog and resetProgress.
 */
package com.game.word.search.german;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.support.AdBanner;
import com.game.support.AdIds;
import com.game.support.GameManager;
import com.game.support.StoreLinks;
import com.game.util.Logger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.xglbwehcrraevixgqai.AdController;

public class HomeScreen extends Activity {
	/**
	 * Created and loaded once in onCreate. HomeScreenMenuListener shows it only if isLoaded()
	 * returns true when the player quits.
	 */
	InterstitialAd interstitialAd;
	GameManager database;
	int counter = 0;

	View.OnClickListener levelButtonListener;
	View.OnClickListener menuButtonListener;

	LinearLayout menuPanel;
	/**
	 * Tracks whether menuPanel is shown. toggleMenu and HomeScreenMenuListener update it together
	 * with the panel's visibility.
	 */
	boolean menuVisible = false;

	private AdController adController;

	/**
	 * The listeners are built in the constructor, before onCreate, so they already exist when
	 * initButtons and initMenuPanel attach them.
	 */
	public HomeScreen() {
		levelButtonListener = new HomeScreenClickListener(this);
		menuButtonListener = new HomeScreenMenuListener(this);
	}

	/**
	 * The ad is requested with a default AdRequest. HomeScreenAdListener only logs load, failure
	 * and open events.
	 */
	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(HomeScreen.this);
		interstitialAd.setAdUnitId(AdIds.getInterstitialAdId());
		interstitialAd.setAdListener(new HomeScreenAdListener(this));

		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);
	}

	private void initSoundButton() {
		// Only state 1 changes the button image here; for 0 and 2 the button keeps its layout
		// image.
		int lockStatus = database.getIntPref(HomeScreen.this, "db_sound_lock");
		// an unset value (0) defaults to sound on (2); 1 means sound off
		if (lockStatus == 0) {
			database.putIntPref(HomeScreen.this, "db_sound_lock", 2);
		} else if (lockStatus == 1) {
			((Button) findViewById(R.id.forboth_sound)).setBackgroundResource(R.drawable.sound_off_button);
		}
	}

	/**
	 * Each best-time key is seeded with "00:00" only when it is absent, so stored times survive
	 * restarts. ScoreScreen relies on every key holding an mm:ss string.
	 */
	private void initScores() {
		if (database.getStringPref(HomeScreen.this, "db_score_junior") == null) {
			database.putStringPref(HomeScreen.this, "db_score_junior", "00:00");
		}
		if (database.getStringPref(HomeScreen.this, "db_score_master") == null) {
			database.putStringPref(HomeScreen.this, "db_score_master", "00:00");
		}
		if (database.getStringPref(HomeScreen.this, "db_score_genius") == null) {
			database.putStringPref(HomeScreen.this, "db_score_genius", "00:00");
		}

		if (database.getStringPref(HomeScreen.this, "db_score_mix") == null) {
			database.putStringPref(HomeScreen.this, "db_score_mix", "00:00");
		}
	}

	/**
	 * An unset level key reads as 0 and is raised to 1, so each of the four modes starts at level
	 * 1.
	 */
	private void initLevels() {
		if (database.getIntPref(HomeScreen.this, "db_level_junior") == 0) {
			database.putIntPref(HomeScreen.this, "db_level_junior", 1);
		}
		if (database.getIntPref(HomeScreen.this, "db_level_master") == 0) {
			database.putIntPref(HomeScreen.this, "db_level_master", 1);
		}
		if (database.getIntPref(HomeScreen.this, "db_level_genius") == 0) {
			database.putIntPref(HomeScreen.this, "db_level_genius", 1);
		}

		if (database.getIntPref(HomeScreen.this, "db_level_mix") == 0) {
			database.putIntPref(HomeScreen.this, "db_level_mix", 1);
		}

	}

	/**
	 * All six menu buttons share levelButtonListener, which tells them apart by view id. The sound
	 * button is the only one given no typeface.
	 */
	private void initButtons() {
		(findViewById(R.id.forboth_play)).setOnClickListener(levelButtonListener);
		((Button) findViewById(R.id.forboth_play)).setTypeface(database.loadTypeface(this));

		(findViewById(R.id.forboth_leaders)).setOnClickListener(levelButtonListener);
		((Button) findViewById(R.id.forboth_leaders)).setTypeface(database.loadTypeface(this));

		(findViewById(R.id.forboth_rate)).setOnClickListener(levelButtonListener);
		((Button) findViewById(R.id.forboth_rate)).setTypeface(database.loadTypeface(this));

		(findViewById(R.id.forboth_sound)).setOnClickListener(levelButtonListener);

		(findViewById(R.id.forboth_reset)).setOnClickListener(levelButtonListener);
		((Button) findViewById(R.id.forboth_more)).setTypeface(database.loadTypeface(this));

		(findViewById(R.id.forboth_more)).setOnClickListener(levelButtonListener);
	}

	/**
	 * The panel is inflated without a parent, sized to match its parent, centred in
	 * forboth_mainform, and added hidden so toggleMenu can show it later. Its finish and resume
	 * entries go to menuButtonListener, and a medium-rectangle banner is loaded into it.
	 */
	private void initMenuPanel() {
		RelativeLayout container = (RelativeLayout) findViewById(R.id.forboth_mainform);
		menuPanel = (LinearLayout) getLayoutInflater().inflate(R.layout.menu_panel, null);

		RelativeLayout.LayoutParams menuLayoutDimensions = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		menuLayoutDimensions.addRule(RelativeLayout.CENTER_IN_PARENT);
		menuPanel.setLayoutParams(menuLayoutDimensions);

		menuPanel.setVisibility(View.GONE);

		((TextView) menuPanel.findViewById(R.id.menu_title)).setTypeface(database.loadTypeface(this));
		(menuPanel.findViewById(R.id.finish_game)).setOnClickListener(menuButtonListener);
		((TextView) menuPanel.findViewById(R.id.menu_title)).setText("" + this.getResources().getString(R.string.menu));

		((TextView) menuPanel.findViewById(R.id.finish_game)).setTypeface(database.loadTypeface(this));
		(menuPanel.findViewById(R.id.resume_game)).setOnClickListener(menuButtonListener);
		((TextView) menuPanel.findViewById(R.id.resume_game)).setTypeface(database.loadTypeface(this));

		AdBanner.loadBanner(this, AdSize.MEDIUM_RECTANGLE, (LinearLayout) menuPanel.findViewById(R.id.linearLayout1));

		menuPanel.setVisibility(View.GONE);
		container.addView(menuPanel);
	}

	/**
	 * Flips the panel between hidden and visible and keeps menuVisible in step. The click sound
	 * plays only when db_sound_lock is 2.
	 */
	private void toggleMenu() {
		if (database.getIntPref(HomeScreen.this, "db_sound_lock") == 2) {
			database.getSoundPlayer().playSound(1);
		}

		if (menuVisible) {
			menuPanel.setVisibility(View.GONE);
			menuVisible = false;
		} else {
			if (menuPanel.getVisibility() != View.VISIBLE) {
				menuPanel.setVisibility(View.VISIBLE);
			}
			menuVisible = true;
		}
	}

	/**
	 * Builds the AdController with this activity and an AdControllerListener, then requests an ad
	 * at once.
	 */
	private void initAdController() {
		adController = new AdController(this, "YOUR_AD_APP_ID", new AdControllerListener(this));
		adController.loadAd();
	}

	public void rateApp() {
		StoreLinks.openStore(this);
	}

	/**
	 * The dialog cannot be dismissed with back or an outside touch. Yes runs resetProgress through
	 * ResetConfirmListener; No only cancels.
	 */
	protected void showResetDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Do you want to reset the game ?");
		builder.setCancelable(false).setPositiveButton("Yes", new ResetConfirmListener(this)).setNegativeButton("No", new ResetCancelListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Writes the same defaults as initLevels and initScores, but without checking, so any saved
	 * levels and times are overwritten.
	 */
	protected void resetProgress() {
		database.putIntPref(HomeScreen.this, "db_level_junior", 1);
		database.putIntPref(HomeScreen.this, "db_level_master", 1);
		database.putIntPref(HomeScreen.this, "db_level_genius", 1);
		database.putIntPref(HomeScreen.this, "db_level_mix", 1);
		database.putStringPref(HomeScreen.this, "db_score_junior", "00:00");
		database.putStringPref(HomeScreen.this, "db_score_master", "00:00");
		database.putStringPref(HomeScreen.this, "db_score_genius", "00:00");
		database.putStringPref(HomeScreen.this, "db_score_mix", "00:00");
		Logger.showMessage(HomeScreen.this, "You have reset you game.");
	}

	/**
	 * Switches between 1 and 2 and swaps the button image to match. An unset 0 would do nothing
	 * here, but initSoundButton has already stored 2 for that case in onCreate.
	 */
	protected void toggleSound() {
		int lockStatus = database.getIntPref(HomeScreen.this, "db_sound_lock");
		if (lockStatus == 2) {
			((Button) findViewById(R.id.forboth_sound)).setBackgroundResource(R.drawable.sound_off_button);
			database.putIntPref(HomeScreen.this, "db_sound_lock", 1);
		} else if (lockStatus == 1) {
			((Button) findViewById(R.id.forboth_sound)).setBackgroundResource(R.drawable.sound_on_button);
			database.putIntPref(HomeScreen.this, "db_sound_lock", 2);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.homescreen);

		// database must be set before any init step, because each one reads preferences or
		// typefaces through it.
		database = GameManager.getInstance(this);
		initButtons();
		initLevels();
		initScores();
		initMenuPanel();
		initSoundButton();
		loadInterstitialAd();
		initAdController();
	}

	/**
	 * Consumes every key press by returning true. Back toggles the menu instead of finishing, and
	 * other keys are swallowed as well.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			toggleMenu();
		}
		return true;
	}

	/**
	 * The bottom banner is requested again on each start, including returns from other screens.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		AdBanner.loadBanner(this, AdSize.BANNER, (LinearLayout) findViewById(R.id.forboth_admob));
	}

}
