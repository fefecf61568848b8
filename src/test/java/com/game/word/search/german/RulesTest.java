/*
 * Checks the rules below the screens without any touch: grid and cell text size per screen size,
 * difficulty and level, the angle helper, which puzzle line a level reads, how far a level may
 * advance, and the save file's round trip. Most tests work on an unstarted game screen whose
 * database is the process-wide manager, and newProcess between steps drops that manager.
 */
package com.game.word.search.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.game.grid.GridConfig;
import com.game.support.SaveStore;
import com.game.support.WordLoader;
import com.game.util.GameConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The rules that the jobs rest on: grid sizes, angles, level lines, level caps and the save file.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends PlayerSteps {

	/** The grid's "colsxrows" and cell text size for easy, medium, hard and mix at a level. */
	static String sizes(int level) {
		// GridConfig leaves its result in static fields, so each difficulty's size is read right
		// after applyLevelSize and before the next difficulty overwrites it.
		GridConfig grid = new GridConfig(Robolectric.buildActivity(Activity.class).create().get());
		String[] sizes = new String[4];
		for (int difficulty = 1; difficulty <= 4; difficulty++) {
			grid.setDifficulty(difficulty);
			grid.applyLevelSize(level);
			sizes[difficulty - 1] = GridConfig.cols + "x" + GridConfig.rows + " " + GameConstants.cellTextSize;
		}
		return String.join(", ", sizes);
	}

	@Test
	@Config(qualifiers = "small")
	public void smallScreenGrids() {
		// On small screens levels 1 and 199 share a size, and level 200 grows each side by one.
		assertEquals("7x7 17, 10x10 15, 13x13 12, 7x7 17", sizes(1));
		assertEquals("7x7 17, 10x10 15, 13x13 12, 7x7 17", sizes(199));
		assertEquals("8x8 16, 11x11 14, 14x14 12, 8x8 16", sizes(200));
	}

	@Test
	@Config(qualifiers = "normal")
	public void normalScreenGrids() {
		assertEquals("7x10 20, 10x13 17, 13x16 16, 7x10 21", sizes(1));
		assertEquals("8x11 19, 11x14 17, 14x17 15, 8x11 20", sizes(200));
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenGrids() {
		assertEquals("12x15 16, 15x18 16, 18x21 15, 12x15 18", sizes(1));
		assertEquals("13x16 16, 16x19 16, 19x22 15, 13x16 18", sizes(200));
	}

	@Test
	public void angleAtTheMiddlePointBetweenTheOtherTwo() {
		// The last pair is the vertex: rays from the origin to (1,0) and (0,1) meet at 90, and a
		// first point on the vertex gives 0.
		assertEquals(90, AngleCalculator.computeAngle(1, 0, 0, 1, 0, 0));
		assertEquals(45, AngleCalculator.computeAngle(1, 0, 1, 1, 0, 0));
		assertEquals(180, AngleCalculator.computeAngle(1, 0, -1, 0, 0, 0));
		assertEquals(0, AngleCalculator.computeAngle(0, 0, 1, 1, 0, 0));
	}

	/** The letters that WordLoader reads for a difficulty and progress on a 7x10 grid. */
	static String loaded(GameScreen screen, int difficulty, int progress) {
		screen.database.setDifficulty(difficulty);
		screen.database.setProgress(progress);
		// A fixed 7x10 grid makes the loader pick the 7x10 file, or its mix file for difficulty 4.
		GridConfig.cols = 7;
		GridConfig.rows = 10;
		WordLoader loader = new WordLoader();
		loader.loadWords(screen);
		return loader.wordLine;
	}

	@Test
	public void progressReadsItsLevelsLinesAndMixReadsItsOwnFile() throws Exception {
		GameScreen screen = unstarted();
		assertEquals(level(screen, "game_7x10.txt", 1)[0], loaded(screen, 1, 1));
		assertEquals(level(screen, "game_7x10.txt", 5)[0], loaded(screen, 1, 5));
		// Progress 201 reads the same line as level 1.
		assertEquals(level(screen, "game_7x10.txt", 1)[0], loaded(screen, 1, 201));
		assertEquals(level(screen, "game_mix_7x10.txt", 3)[0], loaded(screen, 4, 3));
	}

	@Test
	public void levelAdvancesUpToEachDifficultysCapAndNeverLowersTheSavedLevel() throws Exception {
		GameScreen screen = unstarted();
		// advanceLevel is private, so it is called by reflection.
		Method advance = GameScreen.class.getDeclaredMethod("advanceLevel");
		advance.setAccessible(true);
		int[] caps = { 600, 600, 400, 1600 };
		for (int difficulty = 1; difficulty <= 4; difficulty++) {
			String saved = "db_level_" + DIFFICULTIES[difficulty - 1];
			screen.database.setDifficulty(difficulty);
			// From cap - 2 one advance saves cap - 1, and a second leaves progress at cap - 1, so
			// easy stops at 599.
			screen.database.setProgress(caps[difficulty - 1] - 2);
			advance.invoke(screen);
			assertEquals(caps[difficulty - 1] - 1, screen.database.getIntPref(screen, saved));
			advance.invoke(screen);
			assertEquals(caps[difficulty - 1] - 1, screen.database.getProgress());
		}
		screen.database.setDifficulty(1);
		screen.database.setProgress(3);
		// Advancing from 3 to 4 must leave the saved 599 in place.
		advance.invoke(screen);
		assertEquals(4, screen.database.getProgress());
		assertEquals(599, screen.database.getIntPref(screen, "db_level_junior"));
	}

	@Test
	public void savedGameReadsBackAndDeletedSaveReadsAsNone() throws Exception {
		GameScreen screen = unstarted();
		screen.database.setDifficulty(2);
		screen.database.setProgress(7);
		screen.segmentX1s.add(10);
		screen.segmentY1s.add(20);
		screen.segmentX2s.add(30);
		screen.segmentY2s.add(40);
		screen.minutes = 3;
		screen.seconds = 12;
		screen.wordList.add("HAUS");
		screen.wordCount = 6;
		SaveStore.saveGame(screen);

		// Only the saved file links this step to the one before.
		newProcess();
		GameScreen restored = unstarted();
		assertNotNull(SaveStore.loadGame(restored));
		assertEquals(2, restored.database.getDifficulty());
		assertEquals(7, restored.database.getProgress());
		// Difficulty 2 on the default normal screen gives back a 10x13 grid.
		assertEquals("10x13", GridConfig.cols + "x" + GridConfig.rows);
		assertEquals(Arrays.asList(10, 20, 30, 40), Arrays.asList(restored.segmentX1s.get(0), restored.segmentY1s.get(0),
				restored.segmentX2s.get(0), restored.segmentY2s.get(0)));
		assertEquals(3, restored.minutes);
		assertEquals(12, restored.seconds);
		assertEquals(Arrays.asList("HAUS"), restored.wordList);
		assertEquals(6, restored.wordCount);

		// After the save is deleted, loading reads back null.
		SaveStore.deleteSave(restored);
		assertNull(SaveStore.loadGame(unstarted()));
	}
}
