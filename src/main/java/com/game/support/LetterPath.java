/*
 * Reads the letters along a straight line of a char grid in one of eight directions and returns
 * them as a String. Each visited cell is recorded as an {x, y} pair in the shared visitedCells
 * vector. The first index x is the row and y the column, so up and down change x while left and
 * right change y. Only collectRight clears the vector; the other methods append to what is already
 * there.
 */
package com.game.support;

import java.util.Vector;

public class LetterPath {

	public static Vector visitedCells=new Vector();

	public static String collectRight(
			int x1,
			int y1, int x2, int y2,
			char[][] letters){

		// Clearing here means a selection read with collectRight starts from an empty list.
		visitedCells.clear();

		int[] cell;
		String path="";
		// Both ends are inclusive, so y1 3 to y2 5 yields three letters; if y1 is greater than y2
		// the loop does not run and the result is "". Any cell outside the grid throws
		// ArrayIndexOutOfBoundsException.
		for(int y=y1; y<=y2; y++){
			cell = new int[] {x1, y};
			visitedCells.add(cell);
			path+=letters[x1][y];
		}

		return path;

	}

	public static String collectLeft(
			int x1,
			int y1, int x2, int y2,
			char[][] letters){

		int[] cell;
		String path="";
		for(int y=y1; y>=y2; y--){
			cell = new int[] {x1, y};
			visitedCells.add(cell);
			path+=letters[x1][y];
		}

		return path;
	}

	public static String collectUp(
			int x1,
			int y1, 
			int x2, int y2,
			char[][] letters){

		int[] cell;
		String path="";
		// Moves toward smaller x, so x2 must not exceed x1 for any letter to be read.
		for(int x=x1; x>=x2; x--){
			cell = new int[] {x, y1};
			visitedCells.add(cell);
			path+=letters[x][y1];
		}

		return path;
	}

	public static String collectDown(
			int x1,
			int y1, int x2, int y2,
			char[][] letters){

		int[] cell;
		String path="";
		for(int x=x1; x<=x2; x++){
			cell = new int[] {x, y1};
			visitedCells.add(cell);
			path+=letters[x][y1];
		}

		return path;
	}

	public static String collectUpRight(
			int x1,
			int y1, int x2, int y2,
			char[][] letters){

		int[] cell;
		// The step count comes from the rows alone, and y2 is never read, so the caller must pass
		// a true diagonal. For example, (5,1) to (3,3) gives breadth 2 and visits (5,1), (4,2) and
		// (3,3).
		int breadth = x1-x2;   // (+)
		int px=x1;
		int py=y1;
		String path="";

		for(int a=0; a<=breadth; a++){

			cell = new int[] {px, py};
			visitedCells.add(cell);
			path+=letters[px][py];
			px--;
			py++;
		}

		return path;
	}

	public static String collectUpLeft(
			int x1, int y1, int x2, int y2,
			char[][] letters){

		int[] cell;
		int breadth = x1-x2; // (+)
		int px=x1;
		int py=y1;
		String path="";

		for(int a=0; a<=breadth; a++){

			cell = new int[] {px, py};
			visitedCells.add(cell);
			path+=letters[px][py];
			px--;
			py--;
		}

		return path;
	}

	public static String collectDownLeft(
			int x1, int y1, 
			int x2, int y2,
			char[][] letters){

		int[] cell;
		// For example, (1,4) to (3,2) gives breadth 2 and visits (1,4), (2,3) and (3,2); a
		// negative breadth returns "".
		int breadth = x2-x1; // (+)
		int px=x1;
		int py=y1;
		String path="";

		for(int a=0; a<=breadth; a++){

			cell = new int[] {px, py};
			visitedCells.add(cell);
			path+=letters[px][py];
			px++;
			py--;
		}

		return path;			
	}

	public static String collectDownRight(
			int x1, int y1, 
			int x2, int y2, 
			char[][] letters){

		int[] cell;
		int breadth = x2-x1;  // (+)
		int px=x1;
		int py=y1;
		String path="";

		for(int a=0; a<=breadth; a++){

			cell = new int[] {px, py};
			visitedCells.add(cell);
			path+=letters[px][py];
			px++;
			py++;
		}

		return path;
	}
}
