/*
 * Plays short sound effects through a SoundPool of at most two streams, mapping the caller's ids
 * to loaded sample ids. init must run before loadSound or playSound, because it creates the pool,
 * the map and the audio manager.
 */
package com.game.support;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {


	private SoundPool soundPool;
	private HashMap soundIds;
	private AudioManager audioManager;
	private Context context;
	static int soundOn = 1;


	public void playSound(int id){

		// Id 8 never plays anything.
		if(id!=8){

			// SoundPool expects 0.0 to 1.0, so the stream volume is taken as a share of its maximum.
			float volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
					/ audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

			// soundOn is static for the package; any value other than 1 mutes all effects.
			if (soundOn == 1) {
				// An id never passed to loadSound unboxes null here and throws
				// NullPointerException.
				soundPool.play((Integer) soundIds.get(id), volume, volume, 1, 0,1.0f);
			}
		}
	}

	public void loadSound(int id,int sound){

		soundIds.put(id, soundPool.load(context, sound, 1));
	}

	public SoundPlayer() {

	}

	public void init(Activity activity){

		context=activity;

		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0); // max two simultaneous streams
		soundIds = new HashMap();
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}
}
