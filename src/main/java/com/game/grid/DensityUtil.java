/*
 * Scales dp by horizontal dpi over 160 and rounds, so at 320 xdpi, 60 dp becomes 120 pixels.
 */
package com.game.grid;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtil {

	public static int dpToPx(Context c, int dp){
		
	    float xdpi = c.getResources().getDisplayMetrics().xdpi;
	    return Math.round(xdpi / DisplayMetrics.DENSITY_DEFAULT * dp);
	}
	
}
