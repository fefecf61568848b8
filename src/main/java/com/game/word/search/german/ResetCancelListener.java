/*
 * Handles the No button of HomeScreen's reset dialog. It only cancels the dialog and leaves stored
 * progress untouched.
 */
package com.game.word.search.german;

import android.content.DialogInterface;

class ResetCancelListener implements DialogInterface.OnClickListener {
	final HomeScreen home;

	ResetCancelListener(HomeScreen s) {
		home = s;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
