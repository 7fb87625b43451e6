/*
 * Shows one media address as either a video in the custom player or a Glide-loaded image, chosen
 * by whether the address ends in "mp4". The host must call the setters before initView runs,
 * because initView reads the stored address and flags, and the image and video paths both
 * dereference the activity with !!. isVideo records which branch ran, so pausing and view teardown
 * only touch the player when a video was shown. Image taps pass the address to clickListener.
 */
package com.app.apackage.utils.image

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.apackage.R
import com.bumptech.glide.Glide
import com.app.apackage.base.kotlin.BaseFragment
import unnamed.FragmentMyImgVideoBinding

class MyImgVideoFragment : BaseFragment<FragmentMyImgVideoBinding>() {

    var clickListener: OnImageClickListener? = null
    private var activity: Activity? = null
    private  var fitXY = false  // 图片是否按 FIT_XY 铺满
    var gravity = -101     // -101 表示不修改图片的 gravity
    /**
     * Starts as true and is overwritten by initView, so the onPause and onDestroyView checks
     * depend on initView having run first.
     */
    private  var isVideo = true     // 当前地址是否为视频
    private var imgUrl: String = ""



    override fun getViewBinding(inflater: LayoutInflater): FragmentMyImgVideoBinding {
        return FragmentMyImgVideoBinding.inflate(inflater, null, false)
    }


    override fun initView() {
        // 取地址后三位判断是否为 mp4
        val newUrl = if (imgUrl.length>3) imgUrl.substring(imgUrl.length - 3, imgUrl.length) else ""
        // The comparison is case-sensitive. "clip.mp4" gives "mp4" and plays as a video.
        // "clip.MP4" gives "MP4" and loads as an image. An address of three characters or fewer
        // gives "" and also takes the image branch.
        if (newUrl == "mp4") {
            binding.imageView.visibility = View.GONE
            binding.videoView.visibility = View.VISIBLE
            isVideo = true
            playVideo()
        } else {
            binding.videoView.visibility = View.GONE
            binding.imageView.visibility = View.VISIBLE
            isVideo = false
            if (fitXY) binding.imageView.scaleType = ImageView.ScaleType.FIT_XY
            loadImage()
            // Only the image branch sets a tap handler, so taps on a video never reach
            // clickListener.
            binding.imageView.setOnClickListener {
                clickListener?.onClick(imgUrl)
            }
        }
    }


    fun SetActivity(mcontext1: Activity?) {
        activity = mcontext1
    }

    fun setListener(clickListener: OnImageClickListener) {
        this.clickListener = clickListener
    }

    fun setPathUrl(pathUrl: String) {
        imgUrl = pathUrl
    }

    fun setGravityValue(gravityValue: Int) {
        this.gravity = gravityValue
    }

    fun loadImage() {
        if (fitXY) {
            // When fitXY is set, the Glide request also applies centerCrop on top of the FIT_XY
            // scale type set in initView.
            Glide.with(activity!!).load(imgUrl).error(R.drawable.pic_error)
                .centerCrop()
                .into(binding.imageView)
        } else {
            Glide.with(activity!!).load(imgUrl).error(R.drawable.pic_error).into(binding.imageView)
        }

        if (gravity != -101) {
            val layoutParams = binding.imageView.layoutParams
            // Gravity is applied only when the image sits in a LinearLayout. Reassigning the
            // params afterwards makes the view lay out again.
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.gravity = gravity
            }
            binding.imageView.layoutParams = layoutParams
        }
    }

    override fun onDestroyView() {
        // The player is released before the base class tears the view down, while binding is still
        // usable.
        if (isVideo) binding.videoView.releasePlayer()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (isVideo) binding.videoView.savePlaybackState()
    }

    fun pauseVideo() {
        if (isVideo) binding.videoView.savePlaybackState()
    }

    fun playVideo() {
        binding.videoView.setActivity(activity!!)
        binding.videoView.playUrl(imgUrl)
        binding.videoView.showControls()
        binding.videoView.initPlayer()
    }


    fun setFitXY(fitXY: Boolean) {
        this.fitXY = fitXY
    }

    interface OnImageClickListener {
        fun onClick(value: String)
    }
}
