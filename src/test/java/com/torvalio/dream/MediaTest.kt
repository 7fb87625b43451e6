/*
 * Robolectric tests for the image and video preview pager and for the single video screen, run
 * with a fresh backend. The preview helper opens PreviewImgVideoActivity from a path list and a
 * carousel flag, and the page helper reads a page's binding straight from the pager's adapter. The
 * video helper starts MyVideoActivity through TUICore, then builds the screen from the intent that
 * start recorded. Playback is judged from the ExoPlayer's current media URI, play-when-ready flag
 * and volume, and from the toasts shown on errors.
 */
package com.torvalio.dream

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.app.apackage.utils.image.MyImgVideoFragment
import com.app.apackage.utils.image.PreviewImgVideoActivity
import com.app.apackage.utils.video.MyVideoActivity
import com.google.android.exoplayer2.ExoPlayer
import com.tencent.qcloud.tuicore.TUICore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private lateinit var backend: BackendServer
    /**
     * Read afresh on each use, so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        resetAppState()
        backend = startBackend()
        startServices()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Returns the controller, so that a test can drive the preview's lifecycle.
     */
    private fun preview(paths: List<String>, carousel: Boolean = false) = Robolectric.buildActivity(
        PreviewImgVideoActivity::class.java, Intent(app, PreviewImgVideoActivity::class.java)
            .putStringArrayListExtra("path_url", ArrayList(paths)).putExtra("SetCarousel", carousel)
    ).setup()

    private val PreviewImgVideoActivity.pager get() = findViewById<ViewPager>(R.id.img_video_viewpager)

    /**
     * Takes the fragment for page [i] from the adapter, so its image and video views can be
     * checked without swiping.
     */
    private fun PreviewImgVideoActivity.page(i: Int) =
        (pager.adapter!!.instantiateItem(pager, i) as MyImgVideoFragment).binding

    /**
     * Fails at once when no media item is loaded, because of the !! calls.
     */
    private fun ExoPlayer.playing() = currentMediaItem!!.localConfiguration!!.uri.toString()

    /**
     * TUICore only records the start; the screen is then built from that recorded intent.
     */
    private fun video(path: String): MyVideoActivity {
        TUICore.startActivity("MyVideoActivity", Bundle().apply { putString("path_url", path) })
        return Robolectric.buildActivity(MyVideoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun previewPagesThroughImagesAndVideos() {
        // The file need not exist: only the path handed to the player is compared.
        val clip = File(app.filesDir, "clip.mp4").path
        val screen = preview(listOf("https://cdn.example/a.png", clip))
        val preview = screen.get()
        assertEquals("预览", preview.findViewById<TextView>(R.id.tv_title).text)
        assertEquals(2, preview.pager.adapter!!.count)
        assertEquals(View.VISIBLE, preview.page(0).imageView.visibility)
        assertEquals(View.GONE, preview.page(0).videoView.visibility)

        preview.pager.setCurrentItem(1, false)
        val page = preview.page(1)
        assertEquals(View.VISIBLE, page.videoView.visibility)
        assertEquals(clip, page.videoView.getPlayer().playing())
        assertTrue(page.videoView.getPlayer().playWhenReady)

        preview.findViewById<View>(R.id.img_back).performClick()
        assertTrue(preview.isFinishing)
        screen.pause().stop().destroy()
    }

    @Test
    fun carouselTurnsFromTheLastImageBackToTheFirst() {
        val preview = preview(listOf("https://cdn.example/a.png", "https://cdn.example/b.png"), carousel = true).get()
        // Two images in carousel mode give 4 pages, one extra at each end, and the pager starts on
        // page 1, the first real image.
        assertEquals(4, preview.pager.adapter!!.count)
        assertEquals(1, preview.pager.currentItem)

        preview.pager.setCurrentItem(3, false)
        // Landing on the trailing extra page, 3, must wrap the pager back to page 1.
        waitUntil { preview.pager.currentItem == 1 }
    }

    @Test
    fun anEmptyPreviewSaysSo() {
        preview(emptyList())
        // An empty path list shows 数据为空.
        assertEquals("数据为空", lastToast())
    }

    @Test
    fun theVideoScreenPlaysTheGivenFile() {
        val clip = File(app.filesDir, "clip.mp4").path
        val screen = video(clip)
        assertEquals("视频播放", screen.titleView.text)
        assertEquals(clip, screen.videoView.getPlayer().playing())
        assertTrue(screen.videoView.getPlayer().playWhenReady)

        // The sound button mutes the player to 0, and a second tap restores 1.
        screen.findViewById<View>(R.id.exo_Sound).performClick()
        assertEquals(0f, screen.videoView.getPlayer().volume)
        screen.findViewById<View>(R.id.exo_Sound).performClick()
        assertEquals(1f, screen.videoView.getPlayer().volume)

        screen.findViewById<View>(R.id.img_back).performClick()
        assertTrue(screen.isFinishing)
    }

    /** Waits for [done] while moving the player's clock on: ExoPlayer works, and retries a failed download, by it. */
    private fun playUntil(done: () -> Boolean) = waitUntil { ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); done() }

    @Test
    fun playbackErrorsAreShown() {
        // A path the backend does not serve ends in a toast starting with 网络错误, while a missing
        // local file gives 播放错误.
        video("${backend.url}/no/such.mp4")
        playUntil { lastToast()?.startsWith("网络错误") == true }

        video(File(app.filesDir, "missing.mp4").path)
        playUntil { lastToast()?.startsWith("播放错误") == true }
    }
}
