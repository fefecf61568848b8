/*
 * Drives a full game screen through Robolectric, from choosing a level to finishing, pausing,
 * leaving and reopening it. Each test starts from play, which goes home, picks a difficulty and
 * level and waits for the board. It then acts through drag, back and clicks while reading the
 * screen's fields directly. The shared playing controller lets a test pause, stop, restart and
 * resume the same activity.
 */
package com.game.word.search.german;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.game.support.SaveStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest extends PlayerSteps {

	@Test
	public void levelButtonStartsBoardWithThatLevelsLettersAndWords() throws Exception {
		// Difficulty button 1 on the default normal screen gives a 10x13 grid, so level 2 is the
		// second pair of lines of that file.
		GameScreen screen = play(1, 2);
		String[] level = level(screen, "game_10x13.txt", 2);
		assertEquals(level[0], shownLetters(screen));
		assertEquals(level[1], listedWords(screen));
	}

	@Test
	public void dragFindsWordsInEachDirectionAndMissDropsItsLine() throws Exception {
		GameScreen screen = play(1, 1);
		int lines = screen.boardLayout.getChildCount();
		int words = screen.wordList.size();
		// A two-cell drag from the top-left corner matches no listed word, so neither the line
		// count nor the word list may change.
		drag(screen, new int[] { 0, 0, 0, 1 });
		assertEquals(lines, screen.boardLayout.getChildCount());
		assertEquals(words, screen.wordList.size());

		Set<String> directions = new HashSet<String>();
		for (Object word : new ArrayList<Object>(screen.wordList)) {
			int[] cells = find(screen, (String) word);
			// The direction is the sign of the row and column change, so a word read up and to the
			// left gives "-1,-1".
			directions.add(Integer.signum(cells[2] - cells[0]) + "," + Integer.signum(cells[3] - cells[1]));
			drag(screen, cells);
			assertFalse(screen.wordList.contains(word));
			assertEquals(++lines, screen.boardLayout.getChildCount());
		}
		// Level 1 of this difficulty must hold words in all eight directions for this to pass.
		assertEquals(8, directions.size());
	}

	@Test
	public void lastWordShowsResultAddsTimeOpensNextLevelAndNextLoadsIt() throws Exception {
		GameScreen screen = play(0, 1);
		// A saved total of 3:50 lets the finish show that the level's time is added to it.
		screen.database.putStringPref(screen, "db_score_junior", "3:50");
		List<Object> words = new ArrayList<Object>(screen.wordList);
		for (Object word : words.subList(1, words.size())) {
			drag(screen, find(screen, (String) word));
		}
		assertEquals(View.GONE, screen.resultLayout.getVisibility());
		// With 1:25 on the clock the last word gives 3:50 + 1:25, that is 230 + 85 = 315 s, shown
		// as 5:15.
		screen.elapsedTime = "1:25";
		drag(screen, find(screen, (String) words.get(0)));
		assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
		assertEquals("5:15", screen.database.getStringPref(screen, "db_score_junior"));
		assertEquals(2, screen.database.getIntPref(screen, "db_level_junior"));
		// A finished level leaves no saved game, so a fresh load after stopping reads back null.
		playing.pause().stop();
		assertNull(SaveStore.loadGame(unstarted()));
		playing.restart().resume();

		// The home button on the result screen starts the app's store page.
		screen.findViewById(R.id.btnHome).performClick();
		assertEquals("market://details?id=com.game.word.search", next(screen).getDataString());
		screen.findViewById(R.id.btnNextPuzzle).performClick();
		// Waits until the next level's words are listed and its clock has started.
		until(() -> !screen.wordList.isEmpty() && screen.seconds > 0);
		assertEquals(View.GONE, screen.resultLayout.getVisibility());
		assertEquals(level(screen, "game_7x10.txt", 2)[0], shownLetters(screen));
	}

	@Test
	public void backPausesTheClockUntilResumeAndPauseHomeEndsTheGame() throws Exception {
		GameScreen screen = play(2, 1);
		back(screen);
		assertEquals(View.VISIBLE, screen.pauseLayout.getVisibility());
		// The clock must not move during 1.5 s of real time while the pause panel shows.
		idle();
		int seconds = screen.seconds;
		Thread.sleep(1500);
		idle();
		assertEquals(seconds, screen.seconds);

		screen.findViewById(R.id.pauseResume).performClick();
		assertEquals(View.GONE, screen.pauseLayout.getVisibility());
		until(() -> screen.seconds > seconds);
		back(screen);
		screen.findViewById(R.id.pauseHome).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void gameLeftMidLevelComesBackInANewProcess() throws Exception {
		GameScreen screen = play(1, 2);
		drag(screen, find(screen, (String) screen.wordList.get(0)));
		screen.minutes = 4;
		String letters = shownLetters(screen);
		List<Object> left = new ArrayList<Object>(screen.wordList);
		playing.pause().stop();

		// Dropping the manager singleton leaves only the save file to carry the game across.
		newProcess();
		// Built with no intent, the screen takes its level, words, time and lines from the save.
		GameScreen back = board(Robolectric.buildActivity(GameScreen.class).setup().get());
		assertEquals(letters, shownLetters(back));
		assertEquals(left, back.wordList);
		assertEquals(4, back.minutes);
		int lines = 0;
		for (int i = 0; i < back.boardLayout.getChildCount(); i++) {
			lines += back.boardLayout.getChildAt(i) instanceof LineDrawView ? 1 : 0;
		}
		// Only the one word found before leaving is drawn again as a line.
		assertEquals(1, lines);
		for (Object word : left) {
			drag(back, find(back, (String) word));
		}
		assertTrue(back.wordList.isEmpty());
	}

	@Test
	public void musicPlaysOnResumeAndAfterUnlock() throws Exception {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Records every media player made, so a new one can be counted after unlock.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		GameScreen screen = play(3, 1);
		assertTrue(players.get(players.size() - 1).isPlaying());

		playing.pause();
		// With the keyguard in restricted input mode, resume makes no new player.
		shadowOf(screen.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
		int created = players.size();
		playing.resume();
		assertEquals(created, players.size());
		// The unlock broadcast reaches the screen's receiver, which starts a new, playing track.
		screen.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle();
		assertEquals(created + 1, players.size());
		assertTrue(players.get(created).isPlaying());
	}
}
