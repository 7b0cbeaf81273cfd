/*
 * Wraps a SoundPool and maps game sound ids to pool ids. init must run first to create the pool,
 * the id map and the volume read from the music stream. loadSound then registers each sound, and
 * playSound looks it up by game id.
 */
package com.ralviza.typingtrain.game.llk;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {
	private SoundPool soundPool;
	private HashMap soundIds;
	int volume;

	/**
	 * Plays at the same left and right volume with priority 1 and normal rate; an id never loaded
	 * gives null, and the unboxing throws.
	 */
	public void playSound(int soundId, int loop) {
		this.soundPool.play(
				((Integer) this.soundIds.get(soundId)).intValue(),
				this.volume, this.volume, 1, loop, 1.0F);
	}

	public void init(Context context) {
		// Up to 25 streams at once, on the music stream, whose volume is read below.
		this.soundPool = new SoundPool(25, AudioManager.STREAM_MUSIC, 100);
		this.soundIds = new HashMap();
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		this.volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public void loadSound(Context context, int resourceId, int soundId) {
		this.soundIds.put(Integer.valueOf(soundId),
				Integer.valueOf(this.soundPool.load(context, resourceId, 1)));
	}

	/**
	 * Pauses every stream that is playing.
	 */
	public void stop() {
		this.soundPool.autoPause();
	}

	public void release() {
		this.soundPool.release();
	}
}
