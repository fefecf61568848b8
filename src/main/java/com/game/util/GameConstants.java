package com.game.util;

public class GameConstants {

	public static int maxLevels = 400;

	/**
	 * Height in pixels reserved for the banner.
	 */
	public static int bannerHeight = 70;
	public static int gridRows = 16;
	public static int gridCols = 10;
}
