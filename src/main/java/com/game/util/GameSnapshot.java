/*
 * Serializable holder for a game's state: a highlight list, four coordinate vectors, mode,
 * difficulty, elapsed minutes and seconds, and hints used.
 */
package com.game.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

public class GameSnapshot implements Serializable {

	public ArrayList highlights;
	public Vector xs;
	public Vector ys;
	public Vector xEnds;
	public Vector yEnds;
	public int mode = 0;
	public int difficulty = 0;
	public int elapsedSeconds = 0;
	public int elapsedMinutes = 0;
	public int hintsUsed = 0;

}
