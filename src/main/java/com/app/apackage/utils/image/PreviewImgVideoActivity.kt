/*
 * Full-screen preview page. It reads a list of media addresses, a start index and a carousel flag
 * from the launching intent, then configures the image/video pager with them. init must read the
 * extras before calling initViewPager, because the pager receives the fields' values at that
 * moment.
 */
package com.app.apackage.utils.image

import android.content.Intent
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityPreviewImgVideoBinding
import unnamed.setThrottledClickListener

class PreviewImgVideoActivity : BaseActivity<ActivityPreviewImgVideoBinding>() {

    var currentItem = 0
    var isSetCarousel = false
    var pathUrls = ArrayList<String>()

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBarMarginTop(binding.titleBar)
        immersionBar.init()
    }

    fun initViewPager() {
        binding.imgVideoViewPager.setHost(this, supportFragmentManager)
        binding.imgVideoViewPager.setCarousel(isSetCarousel)
        binding.imgVideoViewPager.setImages(pathUrls, currentItem)
        binding.imgVideoViewPager.setOpened(false)
        // Taps on pager items are ignored, since PreviewClickListener's onClick is empty.
        binding.imgVideoViewPager.setListener(PreviewClickListener())
    }

    override fun createBinding(): ActivityPreviewImgVideoBinding {
        return ActivityPreviewImgVideoBinding.inflate(layoutInflater)
    }


    override fun init() {
        binding.tvTitle.text="预览"
        binding.imgBack.setThrottledClickListener { finish() }

        if (intent!=null) {
            // When an intent is present, the "path_url" list is required; the !! throws if it is
            // absent.
            pathUrls = intent.getStringArrayListExtra("path_url")!!
            currentItem = intent.getIntExtra("CurrentItem", 0)
            isSetCarousel = intent.getBooleanExtra("SetCarousel", false)
            // 读取后清除传入的数据
            setIntent(Intent(intent))
            // The extras are removed from a copy installed as the activity's intent. That intent
            // is then set to null, so later reads of intent return null.
            intent.removeExtra("path_url")
            intent.removeExtra("CurrentItem")
            intent.removeExtra("SetCarousel")
            setIntent(null)
            System.gc()
        }else{
            pathUrls = ArrayList<String>()
        }
        initViewPager()
    }
}
