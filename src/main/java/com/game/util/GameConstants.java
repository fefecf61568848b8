package com.game.util;

public class GameConstants {

	public static int maxLevels = 400;

	/**
	 * Width and height in pixels of a level button in the level picker.
	 */
	public static int levelButtonSize = 70;
	public static int cellTextSize = 16;
	public static int wordTextSize = 10;
}
