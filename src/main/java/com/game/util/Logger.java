/*
 * Both methods have empty bodies, so every call to them does nothing.
 */
package com.game.util;

import android.content.Context;

public class Logger {

	public static void logMessage(String tag, String msg) {
	}

	public static void showMessage(Context context, String msg) {
	}
}
