package com.torvalio.dream.mine.setup

import android.text.Html
import com.app.apackage.application.MyApp
import com.app.apackage.base.kotlin.BaseActivity
import com.app.apackage.utils.image.MyImageActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drake.serialize.intent.startActivity
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.R
import com.torvalio.dream.mine.web.WebActivity
import unnamed.RegardMyBinding
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

class RegardMyActivity : BaseActivity<RegardMyBinding>() {

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .titleBarMarginTop(binding.titleBar.titleLayout)
            .init()
    }

    override fun createBinding() = RegardMyBinding.inflate(layoutInflater)

    override fun init() {

        binding.titleBar.tvTitle.text = "关于我们"

        binding.titleBar.imgBack.setThrottledClickListener {
            RewardCodes.track("GR121201","2")

            finish()
        }

        binding.imgLicence.setThrottledClickListener {
            // Passes the licence drawable's resource id under the key "path_Int", which
            // MyImageActivity reads to show the image.
            startActivity<MyImageActivity>("path_Int" to R.mipmap.icon_licence)
        }

        binding.description.text =
            "      星河诞生于2024年，是由星河网络公司自主研发并运营的电商社交平台。自成立以来，" +
                    "星河一直秉承“互信 " +
                    "创新 " +
                    "合作 " +
                    "共赢”的品牌理念，专注于发展电子商务，" +
                    "坚持科技创新，让科技力量服务于人们的美好生活，带来愉悦的购物体验，共同创造美好未来。"

        // CircleCrop clips the launcher icon to a circle before Glide puts it into logoImage.
        Glide.with(this).load(R.mipmap.ic_launcher)
            .transform(CircleCrop())
            .into(binding.logoImage)

        // Prefixes MyApp.versionName with the label and a "V".
        binding.versionText.text = "版本号：V" + MyApp.versionName
        // HTML rendering turns &copy; into © and collapses "\n" into a space, so this displays on
        // one line.
        binding.copyrightText.text = Html.fromHtml("Copyright&copy;:2025" + "\n" + "星河网络公司版权所有")


        binding.tvRecordNumber.setThrottledClickListener {
            // Opens WebActivity with WEB_TYPE 5, and WebActivity decides which page that value
            // shows.
            startActivity<WebActivity>("WEB_TYPE" to 5)
        }


    }

}
