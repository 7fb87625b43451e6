/*
 * Maps names to SoundPool sample IDs: register loads raw resources into one lazily built pool, and
 * play looks the name up and plays it.
 */
package unnamed

import android.media.AudioAttributes
import android.media.SoundPool

/** The app's short sound effects, loaded once and played by name. */
object SoundRegistry {
    private val soundIds = HashMap<String, Int>()
    private val soundPool: SoundPool by lazy {
        // At most four sounds play at once, under game audio usage.
        SoundPool.Builder().setMaxStreams(4)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
            .build()
    }

    /** Plays the sound registered under [name]; [loop] is the number of repeats, -1 for ever. */
    fun play(name: String, loop: Int) {
        // An unknown name plays nothing; volume 1 on both sides, priority 1, normal rate.
        soundIds[name]?.let { soundPool.play(it, 1f, 1f, 1, loop, 1f) }
    }

    /** Loads each raw resource of the map under its name; a name given again is loaded again. */
    fun register(sounds: HashMap<String, Int>) {
        for ((name, resId) in sounds) {
            soundIds[name] = soundPool.load(AnyThreadExt.app, resId, 1)
        }
    }
}
