/*
 * Wraps an ExoPlayer in a LinearLayout that plays a list of MediaItems in a PlayerView and handles
 * fullscreen, orientation, rotation and volume. The host must set video_view_Player2 and the
 * activity before use; initPlayer then builds the player, attaches the listener, applies the
 * stored volume, hides the controller and starts playback. PlayerListener turns the controller
 * back on once playback starts, unless highShow is set. It also records the view size and the
 * landscape flag when the video size changes, and toggleFullscreen later reads both. Playback
 * position is kept in the "PlayerPrefs" preferences, and releasePlayer frees both the player and
 * the disk cache.
 */
package com.app.apackage.utils.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import java.io.File

@SuppressLint("SourceLockedOrientationActivity")
open class CustomVideoTool @JvmOverloads
constructor(_context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(_context, attrs, defStyleAttr) {

    // Stays null until initPlayer and again after releasePlayer; the methods that use player!!
    // throw in those states.
    private var player: ExoPlayer? = null
    // Kept so that initCache and releasePlayer can release the cache and free its folder lock.
    private var simpleCache: SimpleCache? = null
    lateinit var video_view_Player2: PlayerView
    lateinit var exo_fullscreen: RelativeLayout
    private lateinit var mActivity: Activity

    // Tracks only what toggleFullscreen last applied and starts out false, so the first toggle
    // enters fullscreen.
    private var fullscreen = false
    // Set by onVideoSizeChanged and used by toggleFullscreen to choose the fullscreen orientation.
    var landscape = false
    // When true, enableControllerIfNotHigh leaves the controller disabled.
    var highShow:Boolean = false
    // The player only receives this list in preparePlayback, so items added afterwards play only
    // once preparePlayback runs again.
    var mediaItems = ArrayList<MediaItem>()
    // Stored so that a player rebuilt by initPlayer starts at the last volume set.
    var mCurrentSound:Float = 1.0F
    // Read only by onVideoSizeChanged, so setAngleVideo takes effect at the next video size
    // change.
    private var angleVideo:Float = 0F
    // These hold the PlayerView's size, not the video's, and stay 0 until the first video size
    // change.
    private var videoWidth = 0
    private var videoHeight = 0
    var itemView: View? = null
    val playerListener = PlayerListener()

    lateinit var img_Sound: ImageView
    lateinit var exo_Sound: RelativeLayout

    //set land or portrait type
    fun setLandscapeOrientation(){
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
    fun setPortraitOrientation(){
        mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    //set size fullscreen or not fullscreen
    fun toggleFullscreen() {
        // The flag is flipped first, so the branch below applies the new state.
        fullscreen = !fullscreen
        if (fullscreen) {
            video_view_Player2.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mActivity.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            if(landscape) {
                setLandscapeOrientation()
            }else{
                setPortraitOrientation()
            }
        } else {
            // Leaving fullscreen restores the height captured in onVideoSizeChanged; before any
            // size change that height is 0.
            video_view_Player2.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoHeight)
            mActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Leaving fullscreen always returns to portrait, whatever the landscape flag holds.
            setPortraitOrientation()
        }
    }

    fun toggleFullscreenWithAnimation() {
        // The reveal is built before toggleFullscreen flips the flag, so fullscreen still holds
        // the old state: leaving fullscreen grows the radius from 0 to the view width, and
        // entering shrinks it from the width to 0, around the view's center.
        val reveal = ViewAnimationUtils.createCircularReveal(
            video_view_Player2,
            video_view_Player2.width / 2, video_view_Player2.height / 2,
            if (fullscreen) 0f else video_view_Player2.width.toFloat(),
            if (fullscreen) video_view_Player2.width.toFloat() else 0f
        )
        reveal.duration = 300
        reveal.start()
        toggleFullscreen()
    }

    fun toggleController(){
        if (video_view_Player2.isControllerVisible)
            video_view_Player2.hideController()
        else
            video_view_Player2.showController()
    }
    @SuppressLint("DefaultLocale")
    fun formatTime(millis: Long): String {
        // Example: 3,725,000 ms gives 5 s, 2 min and 1 h, so "1:02:05"; 65,000 ms gives 0 h and so
        // "01:05".
        val seconds = (millis / 1000) % 60
        val minutes = (millis / (1000 * 60)) % 60
        // Hours are not wrapped, so long durations show 25 or more hours.
        val hours = (millis / (1000 * 60 * 60))
        return if (hours > 0)
            String.format("%d:%02d:%02d", hours, minutes, seconds)
        else
            String.format("%02d:%02d", minutes, seconds)
    }

    //init player video exo player
    fun initPlayer() {
        // The view and the activity must already be set, since the lines below use the PlayerView.
        player = SimpleExoPlayer.Builder(context).build()
        player?.addListener(playerListener)
        video_view_Player2.player = player
        player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        setVolume(mCurrentSound)
        // The controller stays off until PlayerListener sees playback start.
        disableController()
        preparePlayback()
    }

    //prepare media source
    fun preparePlayback() {
        // Replaces whatever the player held with the current mediaItems and starts playing at
        // once.
        player?.setMediaItems(mediaItems)
        player?.prepare()
        player?.play()
    }

    //update high show flag
    fun updateHighShow(h:Boolean){
        highShow = h
    }

    //get high show flag
    fun isHighShow(): Boolean {
        return highShow
    }

    //get is landscape
    fun isLandscape(): Boolean {
        return landscape
    }

    //append media items
    fun addMediaItems(_mediaItems: List<MediaItem>) {
        mediaItems.addAll(_mediaItems)
    }

    //set play when ready
    fun setPlayWhenReady(boolean: Boolean){
        player?.playWhenReady = boolean
    }

    //save playing video states
    fun savePlaybackState() {
        // The state is saved only while playing, so the stored isPlaying is always true and a
        // paused player saves nothing.
        if (player!=null && player?.isPlaying == true) {
            context.getSharedPreferences("PlayerPrefs", Context.MODE_PRIVATE).edit()
                .putLong("lastPosition", player!!.currentPosition)
                .putInt("currentIndex", player!!.currentMediaItemIndex)
                .putBoolean("isPlaying", player!!.isPlaying)
                .apply()
            // Pausing comes after the save, so the saved position matches the point where playback
            // stopped.
            player?.pause()
        }
    }

    //build a disk cache backed data source factory for video sources
    fun initCache() {
        val cacheDir = File(context.externalCacheDir, "exoplayer_cache")
        // mkdirs creates any missing parent folders.
        if (!cacheDir.exists()) cacheDir.mkdirs()

        // The cache holds at most 100 * 1024 * 1024 = 104,857,600 bytes. A SimpleCache locks its
        // folder, so the one made before is released first, and releasePlayer releases this one.
        simpleCache?.release()
        // The local val shadows the field so the factory below gets a non-null cache, while also
        // keeps the field in step for later release.
        val simpleCache = SimpleCache(cacheDir, LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024)).also { this.simpleCache = it }
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))
        // With FLAG_IGNORE_CACHE_ON_ERROR, reads go straight to the upstream factory once the
        // cache fails.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleCache)
            .setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    //move to next array item video
    fun playNext() {
        // The player must be initialized; at the last item nothing happens.
        if (player!!.hasNextMediaItem()) player?.next()
    }

    //move to previous array item video
    fun playPrevious() {
        if (player!!.hasPreviousMediaItem()) player?.previous()
    }

    //play item index with time 0
    fun seekToItem(index: Int) {
        // The index is checked against mediaItems, not against the player's own list, and playback
        // restarts at 0 ms.
        if (index < mediaItems.size) player?.seekTo(index, 0)
    }

    //repeat the current item when enabled, otherwise turn repeat off
    fun setRepeatEnabled(enabled: Boolean) {
        // REPEAT_MODE_ONE loops only the current item; the whole list is never repeated.
        player?.repeatMode = if (enabled) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }

    //set video sound
    fun setVolume(volume: Float) {
        mCurrentSound = volume
        player?.volume = volume
    }

    //get current video progress item index on arrayList
    fun getCurrentMediaItemIndex(): Int = player!!.currentMediaItemIndex

    //set video progress by changing video time
    fun seekToPosition(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    //set video play speed
    fun setPlaybackSpeed(speed: Float) {
        player?.playbackParameters = PlaybackParameters(speed)
    }

    //get video play speed
    fun getPlaybackSpeed(): Float = player!!.playbackParameters.speed

    //resume playing video from paused
    fun resumePlayback() {
        // A null player makes the comparison false, so nothing happens.
        if (player?.isPlaying == false) player?.play()
    }

    //stop the video play
    fun stopPlayback() {
        // A paused player is not stopped; stop keeps the media items, which prepare can load
        // again.
        if (player?.isPlaying == true) player?.stop()
    }

    //release player
    fun releasePlayer() {
        player?.let {
            // Releasing and then nulling makes a second call do nothing for the player.
            it.release()
            player = null
        }
        simpleCache?.release()
        simpleCache = null
    }

    //get player instance
    fun getPlayer():ExoPlayer{
        return player!!
    }

    //restore any playback state
    fun restorePlaybackState() {
        // These keys and defaults match what savePlaybackState writes.
        val prefs = context.getSharedPreferences("PlayerPrefs", Context.MODE_PRIVATE)
        val lastPos = prefs.getLong("lastPosition", 0L)
        val currentIndex = prefs.getInt("currentIndex", 0)
        val isPlaying = prefs.getBoolean("isPlaying", true)

        // This needs an initialized player that already holds the media items, or the saved index
        // has nothing to seek to.
        player!!.apply {
            // A different saved index needs the two-argument seek. Otherwise the seek stays within
            // the current item. With nothing saved, this seeks to index 0 at 0 ms and plays.
            if (currentIndex != currentMediaItemIndex) seekTo(currentIndex, lastPos)
            else seekTo(lastPos)
            // Without a saved state this is true, so playback starts.
            playWhenReady = isPlaying
        }
    }

    //check if the player controller could set visible again if it not high showing
    fun enableControllerIfNotHigh() {
        if (!highShow) video_view_Player2.useController = true
    }

    //disable the player controller show
    fun disableController() {
        video_view_Player2.useController = false
    }

    //show or hide the player controller
    fun setControllerVisible(boolean: Boolean){
        if(boolean) video_view_Player2.showController() else video_view_Player2.hideController()
    }

    //set video rotation or change type of any situation video dimension
    fun setVideoRotation(angle: Float) {
        if (angle == 90f || angle == 270f) {
            (video_view_Player2.videoSurfaceView!!.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                width = video_view_Player2.height
                height = video_view_Player2.width
            }.also { video_view_Player2.videoSurfaceView!!.layoutParams = it }
            video_view_Player2.videoSurfaceView!!.rotation = angle
        } else if (angle == 0f || angle == 180f || angle == 360f) {
            (video_view_Player2.videoSurfaceView!!.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = Gravity.CENTER
                width = video_view_Player2.width
                height = video_view_Player2.height
            }.also { video_view_Player2.videoSurfaceView!!.layoutParams = it }
            video_view_Player2.videoSurfaceView!!.rotation = angle
        }
    }

    //player listener: error toasts, controller enabling and video size handling
    inner class PlayerListener: Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // The code maps only these two error codes to their own messages; every other code
            // gets the generic message with the error text.
            val errorMsg = when (error.errorCode) {
                2004 -> "网络错误: ${error.message}"
                4001 -> "视频格式不支持"
                else -> "播放错误: ${error.message}"
            }
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Only the start of playback turns the controller on; pausing does not turn it off.
            if (isPlaying) enableControllerIfNotHigh()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            // Records the view's current size, which toggleFullscreen uses when leaving
            // fullscreen.
            videoWidth = video_view_Player2.width
            videoHeight = video_view_Player2.height

            // This repeats setVideoRotation using the stored angle, but 0 degrees is not handled
            // here, so at 0 the surface is left as it was.
            if (angleVideo == 90f || angleVideo == 270f) {
                (video_view_Player2.videoSurfaceView!!.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.CENTER
                    width = video_view_Player2.height
                    height = video_view_Player2.width
                }.also { video_view_Player2.videoSurfaceView!!.layoutParams = it }
                video_view_Player2.videoSurfaceView!!.rotation = angleVideo
            } else if (angleVideo == 180f || angleVideo == 360f) {
                (video_view_Player2.videoSurfaceView!!.layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.CENTER
                    width = video_view_Player2.width
                    height = video_view_Player2.height
                }.also { video_view_Player2.videoSurfaceView!!.layoutParams = it }
                video_view_Player2.videoSurfaceView!!.rotation = angleVideo
            }

            // With 90 or 270 degrees not yet applied, the stored width and height are swapped; a
            // 1080 x 1920 frame with 90 degrees counts as landscape.
            landscape = if (videoSize.unappliedRotationDegrees == 90 || videoSize.unappliedRotationDegrees == 270) {
                videoSize.height > videoSize.width
            } else {
                videoSize.width > videoSize.height
            }
        }
    }

    //update video angle in degrees
    fun setAngleVideo(degree:Float){
        angleVideo = degree
    }

    //set the host activity
    fun setActivity(_mActivity: Activity) {
        this.mActivity = _mActivity
    }

    //update mode resize of player view
    fun setResizeModeType(mode:Int) {
        // Codes 1 to 4 map to PlayerView resize modes, and any other value leaves the mode
        // unchanged.
        when(mode){
            1 -> video_view_Player2.resizeMode = 0
            2 -> video_view_Player2.resizeMode = 4
            3 -> video_view_Player2.resizeMode = 1
            4 -> video_view_Player2.resizeMode = 2
        }
    }
}
