/*
 * Hands its Runnable to the GameScreen's UI thread each time the timer fires, because a Timer runs
 * its tasks on its own background thread.
 */
package com.game.word.search.german;

import java.util.TimerTask;

class ScheduledRunnableTask extends TimerTask {
	final GameScreen screen;
	private final Runnable task;

	ScheduledRunnableTask(GameScreen s, Runnable r) {
		screen = s;
		task = r;
	}

	@Override
	public void run() {
		screen.runOnUiThread(task);
	}
}
