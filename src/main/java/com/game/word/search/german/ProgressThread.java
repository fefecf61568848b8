/*
 * Fills screen.loadingBar from 1 to 100 on a separate thread, one step every 20 ms, so a full run
 * takes about two seconds.
 */
package com.game.word.search.german;

class ProgressThread extends Thread {
	final GameScreen screen;

	ProgressThread(GameScreen s) {
		screen = s;
	}

	public void run() {
		int i = 0;
		while (i < 100) {
			try {
				sleep(20);
				i++;
				screen.loadingBar.setProgress(i);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
