/*
 * Plays short sounds through one SoundPool, keyed by names the caller chooses. init must run
 * first, because it creates the pool, the name-to-pool-ID map and the audio manager that play
 * reads for volume. loadSound then registers each name. play maps a name to its pool ID and
 * retries until the pool starts a stream. stopPlaying stops only the last stream started. release
 * nulls the pool, so no other method may be called after it.
 */
package gruv.game.androidsensors3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Vector;

/**
 * Wraps a SoundPool. Sounds are looked up by the name passed to loadSound, not by SoundPool's own
 * IDs.
 */
public class SoundPoolPlayer {

	private SoundPool soundPool;

	/**
	 * Maps each name given to loadSound to the ID that SoundPool.load returned; loading again
	 * under the same name overwrites the entry.
	 */
	private HashMap soundIds;

	private AudioManager audioManager;

	private Context context;

	@SuppressLint("UseSparseArrays")
	public void init(Context context) {
		this.context = context;

		// Allows up to 20 simultaneous streams on the music stream; the final 0 is SoundPool's
		// source-quality argument.
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
		soundIds = new HashMap();
		audioManager = (AudioManager) this.context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	/**
	 * -1 means nothing has been played yet, so stopPlaying does nothing.
	 */
	private int streamId = -1;

	/**
	 * Names that loadSound has seen, which play checks before any lookup; a name loaded twice
	 * appears twice here but only once in soundIds.
	 */
	private Vector loadedIds = new Vector();

	private void sleepMs(int millis) {
		try {
			Thread.sleep(millis);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Retries while play returns 0, for up to 50 tries with a 100 ms sleep after each one. This
	 * can block the caller for about 5 seconds. An exception gives up and returns 0.
	 */
	private int playWithRetry(int soundId, float volLeft, float volRight,
			int priority, int loop, float rate) {
		int streamId = 0;
		int retry = 50;

		while (streamId == 0 && retry > 0) {
			try {
				streamId = soundPool.play(soundId, volLeft, volRight, priority,
						loop, rate);
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}

			// The sleep also runs after a successful play, so every call blocks for at least 100
			// ms.
			sleepMs(100);
			retry--;
		}

		return streamId;
	}

	/**
	 * soundName is the lookup key; soundId is the resource passed to SoundPool.load.
	 */
	public int loadSound(int soundName, int soundId) {
		loadedIds.add(soundName);
		int pid = soundPool.load(this.context, soundId, 1);
		soundIds.put(soundName, pid);
		return pid;
	}

	/**
	 * Empties both lookups but leaves the sounds loaded in the pool, so play ignores every name
	 * until loadSound runs again.
	 */
	public void unloadAll() {
		loadedIds.clear();
		soundIds.clear();
	}

	/**
	 * Afterwards soundPool is null, so any later load, play or stop throws NullPointerException.
	 */
	public void release() {
		soundPool.release();
		soundPool = null;
	}

	public void play(int sound) {
		if(!GameSettings.isSoundOn())
			return;
		
		if (!loadedIds.contains(sound)) {
			// loadSound was never called for this sound
			return;
		}

		// Volume follows the ring stream as a ratio from 0 to 1, not the music stream it plays on.
		float actVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_RING);
		float maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_RING);
		// With ring volume 3 and a maximum of 7, both channels play at 3/7, about 0.43.
		float volume = actVolume / maxVolume;

		// Names must also fall between 0 and the number of loaded sounds minus 1, or they are
		// ignored.
		if (sound < 0 || sound >= soundIds.size())
			return;

		// With names 0 to 7 loaded, size is 8, so names 0 to 7 pass the range check and each
		// unboxes to its own pool ID here.
		int s = (Integer) soundIds.get(sound);
		// Overwrites the field with the newest stream, so stopPlaying reaches only this one; a 0
		// returned after failed retries is stored as well.
		streamId = playWithRetry(s, volume, volume, 1, 0, 1f);
	}

	/**
	 * Stops only the stream most recently started by play.
	 */
	public void stopPlaying() {
		if (streamId != -1) {
			soundPool.stop(streamId);
		}
	}
}
