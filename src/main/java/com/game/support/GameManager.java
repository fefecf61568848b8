/*
 * Holds game settings and helpers for the whole process. One lazily built instance owns a
 * GridConfig and a SoundPlayer, keeps difficulty, progress and premium in memory, and wraps
 * SharedPreferences access. The first getInstance call builds the GridConfig from the given
 * activity and loads two sounds. Difficulty changes are passed on to GridConfig, so its size
 * tables stay in step.
 */
package com.game.support;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.game.grid.GridConfig;
import com.game.word.search.german.R;

public class GameManager {

	private static GameManager manager=null;
	private Typeface typeface;
	private GridConfig gridConfig;
	private SoundPlayer soundPlayer;
	private boolean premium=false;
	private int difficulty=1;
	private int progress=0;

	/**
	 * The order matters: getSoundPlayer creates the player, init creates its pool and map, and
	 * only then can loadSound store samples under ids 1 and 2.
	 */
	private GameManager(Activity activity){
		getGridConfig(activity);
		getSoundPlayer();
		soundPlayer.init(activity);
		soundPlayer.loadSound(1, R.raw.tap);
		soundPlayer.loadSound(2, R.raw.errata);
	}

	/**
	 * The activity is used only on the first call; later calls return the same instance whatever
	 * they pass.
	 */
	public static GameManager getInstance(Activity activity){	      

		if(manager==null){
			manager = new GameManager(activity);
		}

		return manager;
	}

	public int getIntPref(Activity activity, String pref_name){

		// All preference helpers share one private file named after the package; a key that was
		// never stored reads as 0.
		SharedPreferences settings = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		return settings.getInt(pref_name, 0);	
	}

	public Typeface loadTypeface(Context context){

		// A new Typeface is built from the asset on every call and replaces the cached field.
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MagmaWave Caps.otf");
		return typeface;
	}

	public SoundPlayer getSoundPlayer(){
		if(soundPlayer==null){
			soundPlayer=new SoundPlayer();
		}

		return soundPlayer;
	}

	public void setDifficulty(int diff){
		difficulty=diff;
		// gridConfig is created in the constructor, so this always reaches
		// GridConfig.setDifficulty, which sets maxLevels and the current size tables.
		gridConfig.setDifficulty(diff);
	}

	public void putIntPref(Activity activity, String pref_name, int pref_value){

		SharedPreferences settings = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor pref = settings.edit();
		pref.putInt(pref_name, pref_value);		
		// commit writes to storage before returning.
		pref.commit();
	}

	public void putStringPref(Activity activity, String pref_name, String pref_value){

		SharedPreferences settings = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor pref = settings.edit();
		pref.putString(pref_name, pref_value);
		pref.commit();
	}

	public void setPremium(boolean newValue){
		premium=newValue;
	}

	public boolean isPremium(){
		return premium;
	}

	public int getDifficulty(){		
		return difficulty;
	}

	public int getProgress(){		
		return progress;
	}

	public void setProgress(int pr){
		progress=pr;
	}

	public GridConfig getGridConfig(Activity activity){

		if(gridConfig==null){
			gridConfig = new GridConfig(activity);	
		}
		return gridConfig;
	}

	public String getStringPref(Activity activity, String pref_name){
		SharedPreferences settings = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);		
		// Returns null when the key was never stored.
		return settings.getString(pref_name, null);	        
	}
}
