package app.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The game's sounds, loaded by the menu into one shared pool.
 */
public class SoundManager {

	public static SoundManager instance;
	public static Context context;
	public static SoundPool soundPool;
	public static HashMap<Integer, Integer> soundPoolMap;
	public static AudioManager audioManager;

	/**
	 * Plays a loaded sound at the music volume; nothing plays while no pool is loaded.
	 */
	public static void play(int id, float rate) {
		if (soundPool == null) {
			return;
		}
		// The music stream's level as a fraction: level 6 of 15 gives 0.4 on both channels.
		float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				/ (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Priority 1, no loop; rate is the playback speed.
		soundPool.play(soundPoolMap.get(id), volume, volume, 1, 0, rate);
	}
}
