/*
 * Shows the signed-in user's avatar, id, nickname and brief from DeviceInfo, and opens an editor
 * screen, started through TUICore by name, for each editable row. The avatar, name and brief
 * editors each get the current name, brief and avatar URL in a Bundle. Their result callbacks
 * write the returned value back into the views. avatarUrl is the only state kept across these
 * calls: init sets it from the user record, the avatar editor's result replaces it, and it is
 * forwarded to the name and brief editors. Each row tap is logged with EventTracker before the
 * screen opens.
 */
package com.torvalio.dream.mine.editme

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.app.apackage.base.kotlin.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torvalio.dream.R
import com.tencent.qcloud.tuicore.TUICore
import unnamed.ActivityEditBinding
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.RewardCodes
import unnamed.setThrottledClickListener

//个人信息
class EditActivity: BaseActivity<ActivityEditBinding>() {

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.includeTitle.titleLayout)
        bar.init()
    }

    override fun createBinding() =  ActivityEditBinding.inflate(layoutInflater)

    //地址
    var avatarUrl = ""

    override fun init() {
        /**
         * 功能：个人信息页pv
         * 功能编号：0401
         */
        RewardCodes.track("0401","1")
        //标题
        binding.includeTitle.tvVerify.visibility = View.GONE
        binding.includeTitle.tvTitle.text = "个人信息"
        //点击返回
        binding.includeTitle.imgBack.setThrottledClickListener {
            EventTracker.track("GR0201","2","","")
            finish()
        }
        //初始化数据
        avatarUrl = DeviceInfo.user.icon!!
        val simpleTitle = DeviceInfo.user.title!!

        //头像
        ImageLoader.getInstance().loadImage(binding.ivAvatar,avatarUrl,R.drawable.default_avatar,true)
        //kp
        binding.tvUserId.text = DeviceInfo.userId
        //昵称
        binding.tvName.text = DeviceInfo.user.username
        //简介
        if (simpleTitle.isEmpty()){
            binding.tvBrief.hint = "介绍一下自己"
        }else{
            binding.tvBrief.setText(simpleTitle)
        }

        //点击修改
        binding.rlAvatar.setThrottledClickListener {
            EventTracker.track("GR0202","2","","")
            val bundle = Bundle()
            bundle.putString("EditName",binding.tvName.text.toString())
            bundle.putString("EditBrief",binding.tvBrief.text.toString())
            // The avatar editor takes the URL under "path_url", while the name and brief editors
            // take it under "faceUrl".
            bundle.putString("path_url",avatarUrl)
            TUICore.startActivityForResult(this,"MyAvatarActivity",bundle, ActivityResultCallback<ActivityResult> { result ->
                if (result.data != null){
                    // Any returned intent replaces avatarUrl; if "EditPathUrl_key" is absent the
                    // URL becomes "" and that empty URL, with the default avatar as placeholder,
                    // goes to the loader and later to the other editors.
                    avatarUrl = result.data?.getStringExtra("EditPathUrl_key")?:""
                    ImageLoader.getInstance().loadImage(binding.ivAvatar, avatarUrl,R.drawable.default_avatar,true)
                }
            })
        }
        //点击修改name
        binding.rlName.setThrottledClickListener {
            EventTracker.track("GR0203","2","","")
            val bundle = Bundle()
            bundle.putString("EditName",binding.tvName.text.toString())
            bundle.putString("EditBrief",binding.tvBrief.text.toString())
            bundle.putString("faceUrl",avatarUrl)

            TUICore.startActivityForResult(this,"EditNameActivity",bundle, ActivityResultCallback<ActivityResult> { result ->
                if (result.data != null){
                    val name = result.data?.getStringExtra("EditName_key")?:""
                    // An empty or missing "EditName_key" is ignored, so the shown nickname stays
                    // unchanged.
                    if (name.isNotEmpty()){
                        binding.tvName.text = name
                    }
                }
            })

        }
        //点击修改brief
        binding.rlBrief.setThrottledClickListener {
            EventTracker.track("GR0204","2","","")
            val bundle = Bundle()
            bundle.putString("EditName",binding.tvName.text.toString())
            bundle.putString("EditBrief",binding.tvBrief.text.toString())
            bundle.putString("faceUrl",avatarUrl)

            TUICore.startActivityForResult(this,"EditBriefActivity",bundle, ActivityResultCallback<ActivityResult> { result ->
                if (result.data != null){
                    val brief = result.data?.getStringExtra("EditBrief_key")?:""
                    // The brief editor puts "EditBrief_key" only after a successful save, and an
                    // empty value is ignored here, so the shown brief changes only on success.
                    if (brief.isNotEmpty()){
                        binding.tvBrief.setText(brief)
                    }
                }
            })

        }
        //二维码
        binding.rlCode.setThrottledClickListener {
            EventTracker.track("GR0205","2","","")
            TUICore.startActivity("MyCodeActivity")
        }

    }


}
