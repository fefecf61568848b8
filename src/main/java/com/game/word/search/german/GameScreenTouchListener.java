/*
 * Turns finger drags on the board into word selections for GameScreen. A touch position is mapped
 * to a grid cell by dividing by the cell size. Down adds a new translucent LineDrawView in a
 * random highlight colour, and move extends it through updateSelectionLine whenever the finger
 * enters a new cell. Up checks foundWord, forwards or reversed, against the remaining word list.
 * All selection state lives in GameScreen fields that this listener reads and writes directly.
 */
package com.game.word.search.german;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.game.support.LetterPath;

class GameScreenTouchListener implements View.OnTouchListener {
	final GameScreen screen;

	GameScreenTouchListener(GameScreen s) {
		screen = s;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touches are ignored until a board has been loaded, which sets boardReady.
		if (!screen.boardReady) {
			return false;
		}
		int curX = (int) event.getX();
		int curY = (int) event.getY();
		int action = event.getAction();
		// Integer division picks the cell: with cellWidth 40, x = 130 falls in column 3.
		screen.touchCol = curX / screen.cellWidth;
		screen.touchRow = curY / screen.cellHeight;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			screen.levelStarted = true;
			screen.currentRow = screen.touchRow;
			screen.currentCol = screen.touchCol;
			screen.originRow = screen.touchRow;
			screen.originCol = screen.colCount;
			// The stroke width is cellWidth/2 + cellWidth/6 in integer arithmetic, e.g. 48/2 +
			// 48/6 = 24 + 8 = 32 pixels. The view is added to boardLayout so it draws over the
			// letters.
			screen.lineView = new LineDrawView(screen, Color.parseColor(screen.highlightColors[screen.random.nextInt(screen.highlightColors.length)]), (screen.cellWidth / 2) + (screen.cellWidth / 6));
			screen.boardLayout.addView(screen.lineView);
			break;

		case MotionEvent.ACTION_UP:
			screen.levelStarted = false;
			// Setting lastRow and lastCol to -1 means no grid cell matches them, so the first move
			// of the next drag always triggers an update.
			screen.lastRow = -1;
			screen.lastCol = -1;
			if (screen.foundWord != null) {
				// a word may be selected in either direction
				if ((screen.wordList.contains(screen.foundWord))) {
					screen.wordList.remove(screen.foundWord);
					screen.puzzle.buildWordList(screen);

					// The finished line's end points are appended to the four segment lists, one
					// entry per found word, keeping the lists in step by index.
					screen.segmentX1s.add(screen.lineX1);
					screen.segmentY1s.add(screen.lineY1);
					screen.segmentX2s.add(screen.lineX2);
					screen.segmentY2s.add(screen.lineY2);
					if (screen.soundOn) {
						screen.database.getSoundPlayer().playSound(2);
					}
					screen.animateVisitedCells();
				} else if ((screen.wordList.contains(screen.reverse(screen.foundWord)))) {
					// Here the list holds the word in reversed order, so that reversed form is
					// what gets removed.
					screen.wordList.remove(screen.reverse(screen.foundWord));
					screen.puzzle.buildWordList(screen);

					screen.segmentX1s.add(screen.lineX1);
					screen.segmentY1s.add(screen.lineY1);
					screen.segmentX2s.add(screen.lineX2);
					screen.segmentY2s.add(screen.lineY2);
					if (screen.soundOn) {
						screen.database.getSoundPlayer().playSound(2);
					}
					screen.animateVisitedCells();
				} else {
					// On an unmatched selection the temporary line is dropped and LetterPath's
					// visited cells are cleared. On a match they are kept for animateVisitedCells.
					screen.boardLayout.removeView(screen.lineView);
					LetterPath.visitedCells.clear();
				}
				screen.infoView.setText(screen.getResources().getString(R.string.findtext) + ":- " + (screen.wordCount - screen.wordList.size()) + "/" + screen.wordCount);
			} else {
				screen.boardLayout.removeView(screen.lineView);
			}
			// This is checked on every release, so the level ends as soon as the last word leaves
			// the list.
			if (screen.wordList.isEmpty()) {
				screen.finishLevel();
			}
			// The line coordinates are zeroed so the next selection starts without the previous
			// end points.
			screen.lineX2 = 0;
			screen.lineY2 = 0;
			screen.lineX1 = 0;
			screen.lineY1 = 0;
			break;

		case MotionEvent.ACTION_MOVE:
			// The line is redrawn only when the finger crosses into a cell other than
			// lastRow/lastCol, not on every move event.
			if (screen.touchRow != screen.lastRow || screen.touchCol != screen.lastCol) {
				if (screen.lineView != null) {
					screen.updateSelectionLine();
				}
			}
			break;
		}
		// Returning true keeps the move and up events of this gesture coming to this listener.
		return true;
	}
}
