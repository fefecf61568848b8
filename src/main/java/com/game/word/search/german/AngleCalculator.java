package com.game.word.search.german;

/**
 * Geometry helper for angles between touch points.
 */
public class AngleCalculator {

	// angle in degrees at (cx, cy) between the points (x1, y1) and (x2, y2), by the law of cosines
	public static int computeAngle(int x1, int y1, int x2, int y2, int cx, int cy) {
		int angleDeg = 0;
		double a = Math.sqrt(((cx - x2) * (cx - x2)) + ((cy - y2) * (cy - y2)));
		double b = Math.sqrt(((cx - x1) * (cx - x1)) + ((cy - y1) * (cy - y1)));
		double c = Math.sqrt(((x2 - x1) * (x2 - x1)) + ((y2 - y1) * (y2 - y1)));
		// Coincident points make a or b zero, so the division yields NaN and the rounded result is
		// 0.
		double alphaRad = Math.acos((a * a + b * b - c * c) / (2 * a * b));
		// Example: c=(0,0), p1=(1,0), p2=(0,1) gives a=b=1, c=√2, cos=0, 90.
		angleDeg = Math.round((float) Math.toDegrees(alphaRad));
		return angleDeg;
	}
}
