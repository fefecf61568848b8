/*
 * Handles the Yes button of HomeScreen's reset dialog. It calls resetProgress, which rewrites
 * every level and best-time preference to its default.
 */
package com.game.word.search.german;

import android.content.DialogInterface;

class ResetConfirmListener implements DialogInterface.OnClickListener {
	final HomeScreen home;

	ResetConfirmListener(HomeScreen s) {
		home = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		home.resetProgress();
	}
}
