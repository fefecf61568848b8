package com.game.support;

import java.util.Vector;

/**
 * Reads letters along a straight line; each call appends visited [x,y] cells to the shared static
 * list.
 */
public class LetterPath {

	public static Vector visitedCells=new Vector();

	/**
	 * Only collectRight clears visitedCells, so a new selection is expected to begin with it.
	 */
	public static String collectRight(
			int levelx1,
			int levely1, int levelx2, int levely2,
			char[][] vects){

		visitedCells.clear();

		int[] cell;
		String path="";
		// Here x is the first array index and y the second, so "right" moves along the second
		// index.
		for(int y=levely1; y<=levely2; y++){
			cell = new int[] {levelx1, y};
			visitedCells.add(cell);
			path+=vects[levelx1][y];
		}

		return path;

	}

	public static String collectLeft(
			int levelx1,
			int levely1, int levelx2, int levely2,
			char[][] vects){

		int[] cell;
		String path="";
		for(int y=levely1; y>=levely2; y--){
			cell = new int[] {levelx1, y};
			visitedCells.add(cell);
			path+=vects[levelx1][y];
		}

		return path;
	}

	public static String collectUp(
			int levelx1,
			int levely1, 
			int levelx2, int levely2,
			char[][] vects){

		int[] cell;
		String path="";
		for(int x=levelx1; x>=levelx2; x--){
			cell = new int[] {x, levely1};
			visitedCells.add(cell);
			path+=vects[x][levely1];
		}

		return path;
	}

	public static String collectDown(
			int levelx1,
			int levely1, int levelx2, int levely2,
			char[][] vects){

		int[] cell;
		String path="";
		for(int x=levelx1; x<=levelx2; x++){
			cell = new int[] {x, levely1};
			visitedCells.add(cell);
			path+=vects[x][levely1];
		}

		return path;
	}

	public static String collectUpRight(
			int levelx1,
			int levely1, int levelx2, int levely2,
			char[][] vects){

		int[] cell;
		// Count comes from x only; endpoints are assumed on a true diagonal, with 3 and 1 giving
		// three cells.
		int breadth = levelx1-levelx2;   // (+)
		int px=levelx1;
		int py=levely1;
		String path="";

		for(int a=0; a<=breadth; a++){

			cell = new int[] {px, py};
			visitedCells.add(cell);
			path+=vects[px][py];
			px--;
			py++;
		}

		return path;
	}

	public static String collectUpLeft(
			int levelx1, int levely1, int levelx2, int levely2,
			char[][] vects){

		int[] cell;
		int breadth = levelx1-levelx2; // (+)
		int px=levelx1;
		int py=levely1;
		String path="";

		for(int a=0; a<=breadth; a++){

			cell = new int[] {px, py};
			visitedCells.add(cell);
			path+=vects[px][py];
			px--;
			py--;
		}

		return path;
	}

	public static String collectDownLeft(
			int levelx1, int levely1, 
			int levelx2, int levely2,
			char[][] vects){

		int[] cell;
		// Both ends are included: x from 2 to 5 reads four letters.
		int breadth = levelx2-levelx1; // (+)
		int px=levelx1;
		int py=levely1;
		String path="";

		for(int a=0; a<=breadth; a++){

			cell = new int[] {px, py};
			visitedCells.add(cell);
			path+=vects[px][py];
			px++;
			py--;
		}

		return path;			
	}

	public static String collectDownRight(
			int levelx1, int levely1, 
			int levelx2, int levely2, 
			char[][] vects){

		int[] cell;
		int breadth = levelx2-levelx1;  // (+)
		int px=levelx1;
		int py=levely1;
		String path="";

		for(int a=0; a<=breadth; a++){

			cell = new int[] {px, py};
			visitedCells.add(cell);
			path+=vects[px][py];
			px++;
			py++;
		}

		return path;
	}
}
