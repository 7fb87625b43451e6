/*
 * Shows one image resource as this view's background and toasts a stored text when the image is
 * tapped. Both values come from the setters, so SetInitView and SetPosition_Img must be called
 * before initView reads them; a zero mPath, the default, leaves no background.
 */
package com.torvalio.dream.main.custom

import android.app.Activity
import android.view.LayoutInflater
import com.app.apackage.base.kotlin.BaseFragment
import com.hjq.toast.Toaster
import unnamed.FragmentImgAgeBinding

class ImgAgeFragment : BaseFragment<FragmentImgAgeBinding>() {

    var mPath = 0
    var activity: Activity? = null
    var mPositionSrc = ""

    override fun getViewBinding(inflater: LayoutInflater): FragmentImgAgeBinding {
        return FragmentImgAgeBinding.inflate(inflater, null, false)
    }

    override fun initView() {
        InitView()
    }

    private fun InitView(){
        binding.imageView.setBackgroundResource(mPath)
        binding.imageView.setOnClickListener {
            Toaster.show(mPositionSrc)
        }
    }

    fun SetInitView(path: Int){
        mPath = path
    }

    fun SetActivity(activity: Activity){
        this.activity = activity
    }

    fun SetPosition_Img(positionSrc: String){
        mPositionSrc = positionSrc
    }
}
