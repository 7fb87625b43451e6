package unnamed

import android.content.Context
import android.media.MediaPlayer

/**
 * The games' background music: one track at a time from the app's raw sounds, played over
 * MediaPlayer. A track is loaded first and plays only while its screen's music switch is on;
 * stop() keeps the track, so a later resume starts it again.
 */
object BgmPlayer {
    private class Track(val context: Context, val resId: Int, val loop: Boolean, val volume: Float)

    private var track: Track? = null
    private var player: MediaPlayer? = null

    /** Makes [resId] the current track, in place of any other, without starting it. */
    @JvmStatic
    fun load(context: Context, resId: Int, loop: Boolean, volume: Float) {
        release()
        track = Track(context.applicationContext, resId, loop, volume)
    }

    /** Loads [resId] and starts it. */
    @JvmStatic
    fun play(context: Context, resId: Int, loop: Boolean, volume: Float) {
        load(context, resId, loop, volume)
        playIfEnabled(true)
    }

    @JvmStatic
    fun start(context: Context, resId: Int, loop: Boolean, volume: Float) = play(context, resId, loop, volume)

    /** Starts or resumes the current track when [enabled]; otherwise leaves it as it is. */
    @JvmStatic
    fun playIfEnabled(enabled: Boolean) {
        val current = track ?: return
        if (!enabled) return
        val mediaPlayer = player ?: MediaPlayer.create(current.context, current.resId)?.apply {
            isLooping = current.loop
            setVolume(current.volume, current.volume)
            player = this
        } ?: return
        if (!mediaPlayer.isPlaying) mediaPlayer.start()
    }

    @JvmStatic
    fun resume(enabled: Boolean) = playIfEnabled(enabled)

    @JvmStatic
    fun setEnabled(enabled: Boolean) = playIfEnabled(enabled)

    @JvmStatic
    fun setSoundEnabled(enabled: Boolean) = playIfEnabled(enabled)

    /** MusicPlayer's form: plays the current track when [enabled]. */
    @JvmStatic
    fun play(enabled: Boolean) = playIfEnabled(enabled)

    @JvmStatic
    fun pause() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    /** Stops playing; the track stays loaded for the next resume. */
    @JvmStatic
    fun stop() {
        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        player = null
    }

    /** Stops and forgets the current track. */
    @JvmStatic
    fun release() {
        stop()
        track = null
    }
}
