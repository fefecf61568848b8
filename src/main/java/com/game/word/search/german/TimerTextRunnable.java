/*
 * Each run adds one to screen.seconds, then rewrites the text view in black as the timer label,
 * ":- " and screen.nextClockText().
 */
package com.game.word.search.german;

import android.graphics.Color;
import android.widget.TextView;

class TimerTextRunnable implements Runnable {
	final GameScreen screen;
	private final TextView textView;

	TimerTextRunnable(GameScreen s, TextView textview) {
		screen = s;
		this.textView = textview;
	}

	@Override
	public void run() {
		screen.seconds++;

		textView.setText(screen.getResources().getString(R.string.timertext) + ":- " + screen.nextClockText());
		textView.setTextColor(Color.BLACK);

	}
}
