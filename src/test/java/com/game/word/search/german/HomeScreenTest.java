/*
 * Checks the home screen's buttons and the prefs they write, each test building a fresh home after
 * newProcess clears the manager singleton. Tests click views by id, then read stored prefs, the
 * drawable a view was made from, the newest dialog or the next started intent. open builds that
 * intent into the following activity.
 */
package com.game.word.search.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.game.support.SoundPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends PlayerSteps {

	@Test
	public void firstStartSeedsLevelsTimesAndSound() {
		// A first start must seed level 1 and a "00:00" time for each difficulty.
		HomeScreen home = home();
		for (String name : DIFFICULTIES) {
			assertEquals(1, home.database.getIntPref(home, "db_level_" + name));
			assertEquals("00:00", home.database.getStringPref(home, "db_score_" + name));
		}
		// The value 2 means sound on, as the sound button test shows by its drawable.
		assertEquals(2, home.database.getIntPref(home, "db_sound_lock"));
	}

	@Test
	public void soundButtonTurnsSoundOffAndOn() {
		HomeScreen home = home();
		View sound = home.findViewById(R.id.forboth_sound);
		// The first click stores 1 with the off drawable, and the second returns to 2 with the on
		// drawable.
		sound.performClick();
		assertEquals(1, home.database.getIntPref(home, "db_sound_lock"));
		assertEquals(R.drawable.sound_off_button, shadowOf(sound.getBackground()).getCreatedFromResId());
		sound.performClick();
		assertEquals(2, home.database.getIntPref(home, "db_sound_lock"));
		assertEquals(R.drawable.sound_on_button, shadowOf(sound.getBackground()).getCreatedFromResId());
	}

	@Test
	public void resetDialogYesWritesDefaultsAndNoLeavesProgress() {
		HomeScreen home = home();
		// Progress away from the defaults lets the dialog's answer show whether anything was
		// reset.
		home.database.putIntPref(home, "db_level_genius", 7);
		home.database.putStringPref(home, "db_score_mix", "4:10");
		home.findViewById(R.id.forboth_reset).performClick();
		// No must keep both values, while yes below writes level 1 and "00:00" back.
		answerReset(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(7, home.database.getIntPref(home, "db_level_genius"));
		assertEquals("4:10", home.database.getStringPref(home, "db_score_mix"));

		home.findViewById(R.id.forboth_reset).performClick();
		answerReset(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, home.database.getIntPref(home, "db_level_genius"));
		assertEquals("00:00", home.database.getStringPref(home, "db_score_mix"));
	}

	/**
	 * Clicks the given button on the newest dialog and idles the main looper so the click's work
	 * runs before any assert.
	 */
	static void answerReset(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(button).performClick();
		idle();
	}

	@Test
	public void rateOpensStoreAndMoreOpensDeveloperPage() {
		HomeScreen home = home();
		// Rate must start a view intent on the store page, and more must open the developer page.
		home.findViewById(R.id.forboth_rate).performClick();
		Intent rate = next(home);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.game.word.search", rate.getDataString());
		home.findViewById(R.id.forboth_more).performClick();
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", next(home).getDataString());
	}

	@Test
	public void backOpensMenuWhoseButtonsResumeAndExit() {
		HomeScreen home = home();
		// Back opens the menu; resume hides it without finishing, while finish ends the activity.
		back(home);
		assertEquals(View.VISIBLE, home.menuPanel.getVisibility());
		home.findViewById(R.id.resume_game).performClick();
		assertEquals(View.GONE, home.menuPanel.getVisibility());
		assertFalse(home.isFinishing());

		back(home);
		assertEquals(View.VISIBLE, home.menuPanel.getVisibility());
		home.findViewById(R.id.finish_game).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void scoresShowEachDifficultysTimeAndSeconds() {
		HomeScreen home = home();
		home.database.putStringPref(home, "db_score_junior", "03:15");
		home.database.putStringPref(home, "db_score_master", "0:59");
		home.database.putStringPref(home, "db_score_genius", "1:00");
		home.findViewById(R.id.forboth_leaders).performClick();
		ScoreScreen scores = open(ScoreScreen.class, next(home));
		assertEquals("03:15", text(scores, R.id.scorejunior_time));
		assertEquals("195", text(scores, R.id.scorejunior_score));
		assertEquals("59", text(scores, R.id.scoremaster_score));
		assertEquals("60", text(scores, R.id.scoregenius_score));
		assertEquals("0", text(scores, R.id.scoremix_score));
	}

	@Test
	public void playButtonsSetDifficultyAndPickerOpensLevelsUpToSavedOne() {
		// For each of the four difficulty buttons with level 3 saved, the stored difficulty is
		// button + 1.
		for (int button = 0; button < 4; button++) {
			GameLevel picker = levelPicker(button, 3);
			assertEquals(button + 1, picker.database.getDifficulty());
			GridView levels = (GridView) picker.findViewById(R.id.gridLay);
			// Child 2 is level 3, open with its number, a listener and the unlocked drawable;
			// child 3 is the first locked one, blank and without a listener.
			Button open = (Button) levels.getChildAt(2);
			Button locked = (Button) levels.getChildAt(3);
			assertEquals("3", open.getText().toString());
			assertTrue(open.hasOnClickListeners());
			assertEquals(R.drawable.level_button_unlocked_a, shadowOf(open.getBackground()).getCreatedFromResId());
			assertEquals("", locked.getText().toString());
			assertFalse(locked.hasOnClickListeners());
			assertEquals(R.drawable.level_button_locked, shadowOf(locked.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void tapPlaysAtTheVolumeSettingsShare() throws Exception {
		HomeScreen home = home();
		AudioManager audio = home.getSystemService(AudioManager.class);
		// Music volume 7 is set before the tap so its share can be checked.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		home.findViewById(R.id.forboth_leaders).performClick();
		// The sound pool is private to SoundPlayer, so reflection reaches it to read the shadow's
		// playbacks.
		Field pool = SoundPlayer.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		List<ShadowSoundPool.Playback> taps = shadowOf((SoundPool) pool.get(home.database.getSoundPlayer())).getResourcePlaybacks(R.raw.tap);
		assertEquals(1, taps.size());
		// The tap plays at 7 divided by the music stream's maximum volume.
		assertEquals(7f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), taps.get(0).leftVolume, 0.0001f);
	}
}
