package com.game.word.search.german;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.support.GameManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Steps a player takes through the app, shared by the tests: each activity is built from the
 * intent that the app sent to reach it.
 */
abstract class PlayerSteps {

	/**
	 * Controller of the game made by the last play call, so tests can pause, stop and resume it.
	 */
	static ActivityController<GameScreen> playing;

	/**
	 * All eight straight directions as {row step, column step}.
	 */
	static final int[][] DIRECTIONS = { { 0, 1 }, { 0, -1 }, { 1, 0 }, { -1, 0 }, { 1, 1 }, { -1, -1 }, { 1, -1 }, { -1, 1 } };

	@Before
	public void newProcess() throws Exception {
		// Nulls the GameManager singleton, so each test and each newProcess call starts as a fresh
		// process would.
		Field manager = GameManager.class.getDeclaredField("manager");
		manager.setAccessible(true);
		manager.set(null, null);
		// A long track: a short looping one floods the main looper with completion events.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.game.word.search.german/" + R.raw.zayinvu),
				new ShadowMediaPlayer.MediaInfo(3600000, 0));
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Takes the intent this activity started next; it is null if none was started.
	 */
	static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	static HomeScreen home() {
		return Robolectric.buildActivity(HomeScreen.class).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Polls for up to 10 s of real time, running the main looper between tries, and fails on
	 * timeout.
	 */
	static void until(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
			idle();
		}
	}

	static final String[] DIFFICULTIES = { "junior", "master", "genius", "mix" };

	/** Home with levels up to the saved one open, play, difficulty button 0..3: the picker. */
	static GameLevel levelPicker(int difficultyButton, int savedLevel) {
		HomeScreen home = home();
		// The saved level for this difficulty decides how many level buttons the picker opens.
		home.database.putIntPref(home, "db_level_" + DIFFICULTIES[difficultyButton], savedLevel);
		home.findViewById(R.id.forboth_play).performClick();
		SelectMode select = open(SelectMode.class, next(home));
		((LinearLayout) select.findViewById(R.id.selectmode_buttons)).getChildAt(difficultyButton).performClick();
		GameLevel picker = open(GameLevel.class, next(select));
		idle();
		return picker;
	}

	/** Picks the level's button and waits for the board that comes 2 s after the start. */
	static GameScreen play(int difficultyButton, int level) throws InterruptedException {
		// The level's button is grid child level-1, and saving the same level keeps that button
		// open.
		GameLevel picker = levelPicker(difficultyButton, level);
		((GridView) picker.findViewById(R.id.gridLay)).getChildAt(level - 1).performClick();
		playing = Robolectric.buildActivity(GameScreen.class, next(picker)).setup();
		return board(playing.get());
	}

	/** A game screen that the system has made but not started, with the process's manager. */
	static GameScreen unstarted() {
		// Never created, so onCreate does not run, and the manager is set by hand.
		GameScreen screen = Robolectric.buildActivity(GameScreen.class).get();
		screen.database = GameManager.getInstance(screen);
		return screen;
	}

	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** The letters and the words of a level, as its puzzle file holds them. */
	static String[] level(Activity activity, String file, int level) throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open(file), "UTF-8"))) {
			// Each level takes two lines, letters then words, so level n starts after 2(n-1)
			// lines; level 3 skips 4.
			for (int line = 0; line < (level - 1) * 2; line++) {
				in.readLine();
			}
			return new String[] { in.readLine(), in.readLine() };
		}
	}

	/** The letters that the board's cells show, row by row. */
	static String shownLetters(GameScreen screen) {
		StringBuilder letters = new StringBuilder();
		for (TextView[] row : screen.cellViews) {
			for (TextView cell : row) {
				letters.append(cell.getText());
			}
		}
		return letters.toString();
	}

	/** The words that the list above the board shows, joined as the puzzle file joins them. */
	static String listedWords(GameScreen screen) {
		LinearLayout list = (LinearLayout) screen.findViewById(R.id.words_container);
		StringBuilder words = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			words.append(i == 0 ? "" : ",").append(((TextView) list.getChildAt(i)).getText());
		}
		return words.toString();
	}

	static GameScreen board(GameScreen screen) throws InterruptedException {
		// Moves the looper clock on 2 s so the delayed board start runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		until(() -> screen.boardReady);
		return screen;
	}

	/** Start and end cell {row, col, row, col} of a word on the board, read either way. */
	static int[] find(GameScreen screen, String word) {
		for (int r = 0; r < screen.letters.length; r++) {
			for (int c = 0; c < screen.letters[0].length; c++) {
				for (int[] d : DIRECTIONS) {
					int n = 0;
					// Stops at the first mismatch or at the board edge. Only a full match returns
					// cells.
					while (n < word.length() && inside(screen, r + d[0] * n, c + d[1] * n)
							&& screen.letters[r + d[0] * n][c + d[1] * n] == word.charAt(n)) {
						n++;
					}
					if (n == word.length()) {
						// For example, a 4-letter word from (2,3) stepping {1,-1} ends at (5,0).
						return new int[] { r, c, r + d[0] * (n - 1), c + d[1] * (n - 1) };
					}
				}
			}
		}
		throw new AssertionError(word + " is not on the board");
	}

	static boolean inside(GameScreen screen, int r, int c) {
		return r >= 0 && c >= 0 && r < screen.letters.length && c < screen.letters[0].length;
	}

	/** A finger put on the first cell, moved to the second and lifted. */
	static void drag(GameScreen screen, int[] cells) {
		touch(screen, MotionEvent.ACTION_DOWN, cells[0], cells[1]);
		touch(screen, MotionEvent.ACTION_MOVE, cells[2], cells[3]);
		touch(screen, MotionEvent.ACTION_UP, cells[2], cells[3]);
	}

	static void touch(GameScreen screen, int action, int row, int col) {
		long now = SystemClock.uptimeMillis();
		// x comes from the column and y from the row, each at the cell centre. Column 2 with width
		// 40 gives x 100.
		MotionEvent event = MotionEvent.obtain(now, now, action, col * screen.cellWidth + screen.cellWidth / 2f,
				row * screen.cellHeight + screen.cellHeight / 2f, 0);
		screen.boardLayout.dispatchTouchEvent(event);
		// The event is recycled once dispatch returns, and it is not used after that.
		event.recycle();
	}
}
