package com.game.word.search.german;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the music once the keyguard is dismissed, since onResume leaves it off while the lock
 * screen shows.
 */
class ScreenReceiver extends BroadcastReceiver {
	final GameScreen screen;

	ScreenReceiver(GameScreen s) {
		screen = s;
	}

	/**
	 * Any broadcast this receiver gets starts the music, because the intent is never checked.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		screen.startMusic();
	}
}
