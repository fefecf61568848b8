/*
 * Loads the next puzzle onto a GameScreen as an AsyncTask. The background step returns null at
 * once, so all the visible work happens in showBoard on the UI thread after execute().
 */
package com.game.word.search.german;

import android.os.AsyncTask;
import android.view.View;

public class BoardLoadTask extends AsyncTask<Void, Void, Void> {
	final GameScreen screen;

	public BoardLoadTask(GameScreen s) {
		screen = s;
	}

	/**
	 * Runs on the background thread but does no work; returning null passes control straight to
	 * onPostExecute.
	 */
	protected Void prepareBoard(Void... params) {
		return null;
	}

	/**
	 * Runs on the UI thread. The puzzle is loaded before boardReady is set, so
	 * GameScreenTouchListener only starts accepting touches once a board exists. The count shows
	 * found words out of the total, e.g. 10 words with 3 left gives 7/10.
	 */
	protected void showBoard(Void result) {
		super.onPostExecute(result);
		screen.loadPuzzle();
		if (screen.database.isPremium()) {
			screen.resetClock();
		}
		screen.boardReady = true;
		screen.drawSavedLines();
		screen.levelFinished = false;
		screen.infoView.setText(screen.getResources().getString(R.string.findtext) + ":-" + (screen.wordCount - screen.wordList.size()) + "/" + screen.wordCount);
		screen.loadingBar.setVisibility(View.GONE);

	}

	@Override
	protected Void doInBackground(Void... params) {
		return prepareBoard(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showBoard(result);
	}

}
