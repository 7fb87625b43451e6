/*
 * Shows one image with a price caption in a fragment, loading the image from a URL and reporting
 * taps with that URL and an item id. The setters only store values. initView runs once the binding
 * exists and reads them to set the scale type, load the image, attach the click handler and fill
 * the caption, so the setters must run before it. SetActivity must also be called first, because
 * loadImage uses that activity as the image loader's context and fails when it is null.
 */
package com.app.turn_blind.utlis

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.app.turn_blind.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler

import com.app.apackage.base.kotlin.BaseFragment
import unnamed.ImgFragmentBinding

class ImageFragment : BaseFragment<ImgFragmentBinding>() {
    private var imageUrl = ""
    private var priceText = ""
    private var itemId = ""
    private var fitXY: Boolean = false // option params to identify whether image should fill whole space ?

    private var listener: OnImageClickListener? = null
    /**
     * -101 is the not-set value: loadImage leaves the image's layout params alone unless some
     * other value has been stored.
     */
    private var gravity = -101 // option params to determine gravity of image inside its container
    private var activity: Activity? = null

    /**
     * Both requests keep a transparent placeholder and an error drawable, skip the fade, and ask
     * for RGB_565 decoding, which uses less memory per pixel than ARGB_8888. Only the fitXY
     * request also adds centerCrop.
     */
    private fun loadImage() {
        val mContext = activity!!
        if (fitXY)
            Glide.with(mContext)
                .load(imageUrl)
                .placeholder(R.color.transparent)
                .error(R.drawable.pic_error)
                .centerCrop()
                .dontAnimate()
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
                .into(binding.ivImage)
        else Glide.with(mContext)
            .load(imageUrl)
            .placeholder(R.color.transparent)
            .error(R.drawable.pic_error)
            .dontAnimate()
            .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_RGB_565)
            .into(binding.ivImage)

        // Gravity is applied only when the image's parent uses LinearLayout params. For any other
        // params the same object is assigned back unchanged.
        if (gravity != -101) {
            val v = binding.ivImage
            val p = binding.ivImage.layoutParams
            if (p is LinearLayout.LayoutParams)
                p.gravity = gravity
            v.layoutParams = p
        }
    }

    private fun notifyClick(v: View) {
        // With no listener set, taps on the image do nothing.
        if (listener != null) {
            listener!!.onImageClick(imageUrl, itemId)
        }
    }

    fun SetActivity(mcontext1: Activity?) {
        activity = mcontext1
    }

    override fun initView() {
        if (imageUrl.length > 3) {
            val fileExtension = imageUrl.substring(imageUrl.length - 3, imageUrl.length)
        }
        binding.ivImage.visibility = View.VISIBLE


        // FIT_XY is set on the view here, while loadImage still requests centerCrop for the same
        // flag.
        if (fitXY)
            binding.ivImage.scaleType = ImageView.ScaleType.FIT_XY
        loadImage()
        binding.ivImage.setOnClickListener { v -> notifyClick(v) }
        binding.tvPrice.text = priceText
    }

    fun setFitXY(mFITXYImg: Boolean) {
        this.fitXY = mFITXYImg
    }

    // sets the layout gravity of the image inside its parent layout
    fun setGravity(location: Int) {
        this.gravity = location
    }

    //property setters
    fun setClickListener(listener: OnImageClickListener) {
        this.listener = listener
    }

    fun setItemId(id: String) {
        this.itemId = id
    }

    fun setImageUrl(path_url: String) {
        this.imageUrl = path_url
    }

    fun setPriceText(priceValue: String) {
        this.priceText = priceValue
    }

    fun getClickListener(): OnImageClickListener? {
        return this.listener
    }

    fun getGravity(): Int {
        return this.gravity
    }

    /**
     * Inflates with no parent and does not attach the root.
     */
    override fun getViewBinding(inflater: LayoutInflater): ImgFragmentBinding {
        return ImgFragmentBinding.inflate(inflater,null,false)
    }

    interface OnImageClickListener {
        fun onImageClick(url: String, id: String)
    }

    /**
     * Writes the same field as setClickListener, but accepts null, which clears the listener.
     */
    fun setListener(h: OnImageClickListener?) {
        this.listener = h
    }

    /**
     * Writes the same field as setGravity; passing -101 turns gravity off again.
     */
    fun setGravityOption(i: Int) {
        this.gravity = i
    }
}
