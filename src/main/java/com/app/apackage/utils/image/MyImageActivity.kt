/*
 * Shows one full-screen image preview from intent extras. A non-empty "path_url" string is loaded
 * with Glide and takes precedence. Otherwise a non-zero "path_Int" is loaded as a resource. Both
 * fall back to pic_error on failure, and the back button finishes the activity.
 */
package com.app.apackage.utils.image

import android.view.View
import com.app.apackage.R
import com.app.apackage.base.kotlin.BaseActivity
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import unnamed.ActivityMyImageBinding
import unnamed.setThrottledClickListener

class MyImageActivity : BaseActivity<ActivityMyImageBinding>() {
    private var pathUrl: String? = null//图片的设定
    private var pathInt: Int? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.titleBar)
            .init()
    }

    //点击返回
    private fun finishOnClick(v: View?) {
        finish()
    }

    override fun createBinding(): ActivityMyImageBinding = ActivityMyImageBinding.inflate(layoutInflater)

    override fun init() {
        //配置头部
        binding.tvTitle.text = "图片预览"

        //设置点击事件
        setThrottledClickListener(binding.imgBack) {
            finishOnClick(it)
        }

        //加载图片,注意判空
        pathUrl = intent.getStringExtra("path_url")
        if (pathUrl == null) pathUrl = ""

        pathInt = intent.getIntExtra("path_Int", 0)

        // A missing URL was turned into "" above, so in practice this test only checks for an
        // empty string; 0 is the default for "path_Int" and means no image is shown.
        if (pathUrl != null && pathUrl?.length != 0) {
            Glide.with(this).load(pathUrl).error(R.drawable.pic_error).into(binding.ivImage)
        } else if (pathInt != 0) {
            Glide.with(this).load(pathInt).error(R.drawable.pic_error).into(binding.ivImage)
        }
    }
}
