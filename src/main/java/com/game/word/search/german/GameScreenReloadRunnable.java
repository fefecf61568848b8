/*
 * Starts a new BoardLoadTask for the given GameScreen on each run; a fresh task is needed each
 * time because an AsyncTask can execute only once.
 */
package com.game.word.search.german;

class GameScreenReloadRunnable implements Runnable {
	final GameScreen screen;

	GameScreenReloadRunnable(GameScreen s) {
		screen = s;
	}

	@Override
	public void run() {
		new BoardLoadTask(screen).execute();
	}

}
