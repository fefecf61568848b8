/*
 * Derives board dimensions and text sizes from the device's screen-size bucket, then picks tables
 * of grid sizes for each difficulty. The constructor records the screen size and sets sizeClass,
 * rows and cols, and the shared levelButtonSize and wordTextSize in GameConstants. setDifficulty
 * sets GameConstants.maxLevels and points the static currentSizeNames and currentSizeValues at one
 * table pair chosen by sizeClass. applyLevelSize reads those arrays, so setDifficulty must run
 * before it. The dimensions and current tables are static, so every instance and reader shares
 * them.
 */
package com.game.grid;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.game.util.GameConstants;

public class GridConfig {

	/**
	 * Written by the constructor in pixels; because they are static, the most recently constructed
	 * instance sets them.
	 */
	public static int screenWidth=0, screenHeight=0;
	/**
	 * The constructor seeds rows and cols per screen bucket, and applyLevelSize later overwrites
	 * both from the chosen size name.
	 */
	public static int rows=0;
	public static int cols=0;
	/**
	 * Null until setDifficulty runs with a diff of 1 to 4; entry i covers levels 200*i through
	 * 200*i+199.
	 */
	public static String[] currentSizeNames=null;
	public static int[] currentSizeValues=null;

	/**
	 * Each names array pairs by index with a values array; a name reads cols, then "x", then rows,
	 * and the value becomes GameConstants.cellTextSize.
	 */
	String[] tinyGridNames={"7x7", "8x8", "9x9"};
	int[] tinyGridValues={17, 16, 15};

	String[] smallGridNames={"7x10", "8x11", "9x12"};
	int[] smallGridValues={20, 19, 18};

	String[] mediumGridNames={"12x15", "13x16", "14x17"};
	int[] mediumGridValues={16,16,16};
	int[] mediumGridLimits={40,38,36};

	String[] normalGridNames={"10x10", "11x11", "12x12"};
	int[] normalGridValues={15,14,13};

	String[] largeGridNames={"10x13", "11x14", "12x15"};
	int[] largeGridValues={17,17,16};

	String[] hugeGridNames={"15x18", "16x19","17x20"};
	int[] hugeGridValues={16,16,16};
	int[] hugeGridLimits={35,33,31};

	String[] lowGridNames={"13x13", "14x14"};
	int[] lowGridValues={12,12};

	String[] midGridNames={"13x16", "14x17"};
	int[] midGridValues={16,15};
	
	String[] highGridNames={"18x21", "19x22"};
	int[] highGridValues={15,15};
	int[] highGridLimits={29,27};

	String[] comboNamesA={"7x7", "8x8", "9x9","10x10", "11x11", "12x12", "13x13", "14x14"};
	int[] comboValuesA={17, 16, 15, 15 ,14, 13 , 13, 12};

	String[] comboNamesB={"7x10", "8x11", "9x12","10x13", "11x14", "12x15", "13x16", "14x17"};
	int[] comboValuesB={21, 20, 19, 18 ,17, 16 , 15, 14 , 14,13,13};

	String[] comboNamesC={"12x15", "13x16", "14x17","15x18", "16x19", "17x20", "18x21", "19x22"};
	int[] comboValuesC={18, 18, 18, 17 ,16, 16 , 15, 15};
	int[] comboLimitsC={40,38,36,35,33,31,29,27};

	/**
	 * 1 is small, 2 normal, 3 large and 4 xlarge; it stays 2 when the screen bucket matches none
	 * of the four branches below, and then rows, cols and the GameConstants sizes are left
	 * untouched.
	 */
	public int sizeClass=2;

	public GridConfig(Activity activity){

		DisplayMetrics dm = new DisplayMetrics();
		// Fills dm with the default display's size in pixels.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth=dm.widthPixels;
		screenHeight=dm.heightPixels;

		// Normal
		if((activity.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) ==
				Configuration.SCREENLAYOUT_SIZE_NORMAL){

			// The layout-size mask isolates the screen bucket, and each branch compares against
			// one bucket constant.
			rows=10;
			cols=7;
			GameConstants.levelButtonSize=DensityUtil.dpToPx(activity, 60);

			// size class for difficulty
			sizeClass=2;
			GameConstants.wordTextSize=16;

		}
		// Large
		else if((activity.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) ==
				Configuration.SCREENLAYOUT_SIZE_LARGE) {
			rows=20;
			cols=17;
			sizeClass=3;
			GameConstants.wordTextSize=18;
			GameConstants.levelButtonSize=DensityUtil.dpToPx(activity, 70);


		}
		// Small
		else if((activity.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) ==
				Configuration.SCREENLAYOUT_SIZE_SMALL) {
			rows=20;
			cols=17;
			GameConstants.levelButtonSize=DensityUtil.dpToPx(activity, 50);
			GameConstants.wordTextSize=14;
			sizeClass=1;
		}

		// Xlarge
		else if((activity.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK) ==
				Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			rows=13;
			cols=10;
			sizeClass=4;
			GameConstants.wordTextSize=22;
			GameConstants.levelButtonSize=DensityUtil.dpToPx(activity, 100);

		}
	}

	/**
	 * As in the other selectors, sizeClass 3 and 4 share one names table, and 4 takes its values
	 * from the limits array; any other sizeClass leaves the current tables unchanged.
	 */
	private void selectMixLevels(){
		switch(sizeClass){

		case 1:
			currentSizeNames=comboNamesA;
			currentSizeValues=comboValuesA;
			break;

		case 2:
			currentSizeNames=comboNamesB;
			currentSizeValues=comboValuesB;
			break;

		case 3:
			currentSizeNames=comboNamesC;
			currentSizeValues=comboValuesC;
			break;

		case 4:
			currentSizeNames=comboNamesC;
			currentSizeValues=comboLimitsC;
			break;
		}

	}


	private void selectHardLevels(){
		switch(sizeClass){

		case 1:
			currentSizeNames=lowGridNames;
			currentSizeValues=lowGridValues;
			break;

		case 2:
			currentSizeNames=midGridNames;
			currentSizeValues=midGridValues;
			break;

		case 3:
			currentSizeNames=highGridNames;
			currentSizeValues=highGridValues;
			break;

		case 4:
			currentSizeNames=highGridNames;
			currentSizeValues=highGridLimits;
			break;
		}

	}

	private void selectMediumLevels(){
		switch(sizeClass){

		case 1:
			currentSizeNames=normalGridNames;
			currentSizeValues=normalGridValues;
			break;

		case 2:
			currentSizeNames=largeGridNames;
			currentSizeValues=largeGridValues;
			break;

		case 3:
			currentSizeNames=hugeGridNames;
			currentSizeValues=hugeGridValues;
			break;

		case 4:
			currentSizeNames=hugeGridNames;
			currentSizeValues=hugeGridLimits;
			break;
		}

	}

	private void selectEasyLevels(){
		switch(sizeClass){

		case 1:
			currentSizeNames=tinyGridNames;
			currentSizeValues=tinyGridValues;
			break;

		case 2:
			currentSizeNames=smallGridNames;
			currentSizeValues=smallGridValues;
			break;

		case 3:
			currentSizeNames=mediumGridNames;
			currentSizeValues=mediumGridValues;
			break;

		case 4:
			currentSizeNames=mediumGridNames;
			currentSizeValues=mediumGridLimits;
			break;
		}

	}

	/**
	 * A diff outside 1 to 4 changes neither maxLevels nor the current tables.
	 */
	public void setDifficulty(int diff){

		switch(diff){

		case 1:
			GameConstants.maxLevels=600;
			selectEasyLevels();
			break;

		case 2:
			GameConstants.maxLevels=600;
			selectMediumLevels();
			break;

		case 3:
			GameConstants.maxLevels=400;
			selectHardLevels();
			break;

		case 4:
			GameConstants.maxLevels=1000;
			selectMixLevels();
			break;

		}
	}

	public void applyLevelSize(int level){

		// Each table entry spans 200 levels: level 450 gives index 2, and with smallGridNames that
		// is "9x12", so cols is 9, rows 12 and cellTextSize 18. The level must be non-negative and
		// below 200 times the table length, or the lookup throws ArrayIndexOutOfBoundsException.
		int index=level/200;
		String[] parts=currentSizeNames[index].split("x");

		// The per-size value is BoardBuilder's cell text size.
		GameConstants.cellTextSize=currentSizeValues[index];

		// The first number of the name is the column count and the second is the row count.
		rows=Integer.parseInt(parts[1]);
		cols=Integer.parseInt(parts[0]);
	}

}
