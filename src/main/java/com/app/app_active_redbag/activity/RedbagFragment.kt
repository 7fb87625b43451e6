/*
 * Shows a tappable red packet that, for a logged-in user, asks the server to open it, flips the
 * packet, rolls a row of digit views to the returned number and then shows a win or loss dialog.
 * The host must call SetActivity, SetClickListener and Type before the view is built, because
 * initView reads the skin type and the consumed-coin text once and every dialog needs the stored
 * Activity. Control runs from the click to OpenNumRed, then KaiOK, then AnimateRedbagNum, then a
 * delayed dialog. Each dialog or error popup leads back to HUiFu, which restores the packet so it
 * can be opened again.
 */
package com.app.app_active_redbag.activity

import com.tencent.qcloud.tuicore.TUICore
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.app.apackage.base.kotlin.BaseFragment
import com.app.app_active_redbag.R
import com.app.app_active_redbag.bean.OpenNumRedBean
import com.app.app_active_redbag.dialog.FailedDialog
import com.app.app_active_redbag.dialog.SuccessDialog
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import org.json.JSONObject
import unnamed.ClickHelper
import com.lxj.xpopup.XPopup
import unnamed.RedbagFragmentBinding
import unnamed.DeviceInfo
import unnamed.ThreadUtils
import unnamed.ViewExtensions
import unnamed.RequestHelper
import unnamed.SoundRegistry

class RedbagFragment : BaseFragment<RedbagFragmentBinding>() {
    /**
     * Host callbacks; every call site null-checks this field, so leaving it unset only silences
     * the notifications.
     */
    private var mListener : OnRedbagListener? = null
    /**
     * Data of the latest open request, set in OpenNumRed before KaiOK runs and read by
     * AnimateRedbagNum and the result dialogs.
     */
    var mOpenNumRedBean: OpenNumRedBean.Data?=null
    /**
     * Upper end of the roll on tvNum1, which counts from 0 to mMaxn/10; a maxn of 90 rolls 0 to 9.
     */
    var mMaxn : Int = 0
    /**
     * Passed to every dialog with !!, so SetActivity must run before any dialog can appear.
     */
    private var mActivity1 : Activity? = null
    /**
     * The three pulse animators repeat forever on the effect image and are cancelled in onDestroy.
     */
    var animatorScaleX: ValueAnimator? = null
    var animatorScaleY: ValueAnimator? = null
    var animatorAlpha: ValueAnimator? = null
    /**
     * Flip animator from KaiOK; onDestroy strips its listeners before cancelling it.
     */
    var animator: ObjectAnimator? = null
    /**
     * Skin selector read by TypeKind: 1 and 2 choose image sets, and any other value leaves the
     * layout's own images.
     */
    var mtype : Int = 1
    var mActId : String = ""
    var mCurrConsume : String = ""

    // 定义回调接口
    interface OnRedbagListener {
        /**
         * Called right before the success dialog, and only when grade is not "0".
         */
        fun onFinished()
        /**
         * Receives false right after a request is sent, and true when the round ends in an error
         * or reaches its result dialog.
         */
        fun onLoadingChanged(isLoading: Boolean)
        /**
         * Receives todayPlayNums from the open result as soon as the digit roll starts.
         */
        fun onTodayPlayNumsChanged(playNums: Int)
    }

    override fun getViewBinding(inflater: LayoutInflater): RedbagFragmentBinding {
        return RedbagFragmentBinding.inflate(inflater, null, false)
    }
    override fun initView() {
        TypeKind()
        var mImgWeak = binding.imgKaiOKVFX
        kaiOKVFX(mImgWeak)
        // Sends logged-out users to login, drops taps within 3000 ms of the last accepted one,
        // then requests an open.
        binding.imgOpen.setOnClickListener {
            val userId = DeviceInfo.userId
            if (userId.isNullOrEmpty()) {
                TUICore.startActivity("LoginActivity")
                return@setOnClickListener
            }
            if (!ClickHelper.getInstance().isValidClick(binding.imgOpen, 3000)) {
                return@setOnClickListener
            }
            // OpenNumRed only queues the request, so onLoadingChanged(false) is reported while the
            // response is still pending.
            OpenNumRed()
            if (mListener != null) {
                mListener!!.onLoadingChanged(false)
            }
        }
        binding.tvConsume.text = "本次消耗金币："+ViewExtensions.formatNumber(mCurrConsume)+" 金币"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the endless pulse so it does not keep animating the image after the fragment is
        // destroyed.
        if (animatorScaleX != null) {
            animatorScaleX?.cancel();
        }
        if (animatorScaleY != null) {
            animatorScaleY?.cancel();
        }
        if (animatorAlpha != null) {
            animatorAlpha?.cancel();
        }
        // Listeners go first because cancel() also fires onAnimationEnd, which would hide views
        // and start AnimateRedbagNum.
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator?.cancel()
    }
    /**
     * Turns rnNum into a digit string, rolls each digit view and settles it on a chosen character,
     * reports today's play count, then shows the result dialog after 1000 ms. Numbers of 10 and up
     * get one trailing "0" when shorter than five characters and keep tvNum1 visible. Smaller
     * numbers are padded only when shorter than four characters and hide tvNum1.
     */
    private fun AnimateRedbagNum()
    {
        // rnNum is dereferenced with !!; KaiOK, the only caller, is reached only after OpenNumRed
        // has found rnNum not null.
        var rnNum = mOpenNumRedBean?.rnNum!!.toString()
        //去除没有使用到的数字框
        if(mOpenNumRedBean?.rnNum!! >= 10)
        {
            if(rnNum.length < 5)
            {
                rnNum = "$rnNum"+"0"
            }
            binding.tvNum1.visibility = View.VISIBLE
        }else
        {
            if(rnNum.length < 4)
            {
                rnNum = "$rnNum"+"0"
            }
            binding.tvNum1.visibility = View.GONE
        }
        //5位数
        if(rnNum.length >= 5)
        {
            //最后更新展示为目标号码的第一位
            val animator = ValueAnimator.ofInt(0, mMaxn/10)
            // tvNum1 rolls only for strings of five or more characters and, after 450 ms, settles
            // on the fifth character from the end.
            animator.addUpdateListener {
                val animatedValue = it.animatedValue as Int
                binding.tvNum1.text = animatedValue.toString()
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // 在动画结束后移除监听器并取消动画
                    animator.removeAllListeners()
                    animator.cancel()
                    //最后更新展示为目标号码的第一位
                    binding.tvNum1.text =  rnNum[rnNum.length - 5].toString()
                }
            })
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 450L
            animator.start()
        }
        //最后更新展示为目标号码的第二位
        val animator = ValueAnimator.ofInt(0, 9)
        // The other views settle on the characters 4, 2 and 1 from the end; with "12345", tvNum1
        // to tvNum4 end as 1, 2, 4 and 5, and the character third from the end is not shown.
        animator.addUpdateListener {
            // These animators are locals that shadow the animator field; each releases its own
            // listeners when it ends.
            val animatedValue = it.animatedValue as Int
            binding.tvNum2.text = animatedValue.toString()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 在动画结束后移除监听器并取消动画
                animator.removeAllListeners()
                animator.cancel()
                //最后更新展示为目标号码的第二位
                binding.tvNum2.text =  rnNum[rnNum.length - 4].toString()
            }
        })
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 400L
        animator.start()
        //最后更新展示为目标号码的第三位
        val animator2 = ValueAnimator.ofInt(0, 9)
        animator2.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            binding.tvNum3.text = animatedValue.toString()
        }
        animator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 在动画结束后移除监听器并取消动画
                animator2.removeAllListeners()
                animator2.cancel()
                //最后更新展示为目标号码的第三位
                binding.tvNum3.text =  rnNum[rnNum.length - 2].toString()
            }
        })
        animator2.interpolator = AccelerateDecelerateInterpolator()
        animator2.duration = 350L
        animator2.start()
        //最后更新展示为目标号码的第四位
        val animator3 = ValueAnimator.ofInt(0, 9)
        animator3.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            binding.tvNum4.text = animatedValue.toString()
        }
        animator3.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 在动画结束后移除监听器并取消动画
                animator3.removeAllListeners()
                animator3.cancel()
                //最后更新展示为目标号码的第四位
                binding.tvNum4.text =  rnNum[rnNum.length - 1].toString()
            }
        })
        animator3.interpolator = AccelerateDecelerateInterpolator()
        // Durations fall from 450 ms to 300 ms across the row, so tvNum4 stops first and the views
        // settle from right to left.
        animator3.duration = 300L
        animator3.start()

        if (mListener != null) {
            // Sent as soon as the roll starts, before the delayed dialog.
            mListener!!.onTodayPlayNumsChanged(mOpenNumRedBean?.todayPlayNums!!.toInt())
        }
        //1s后显示结果弹窗
        ThreadUtils.postDelayed({
            // The post runs 1000 ms later, when the fragment may already be detached, and the
            // dialog code needs its context and resources.
            if (!isAdded) return@postDelayed
            if (mListener != null) {
                mListener!!.onLoadingChanged(true)
            }
            // A grade of "0" means no prize and shows the plain failure layout; any other grade,
            // including null, counts as a win.
            if(mOpenNumRedBean?.grade == "0"){
                //0级不中奖
                XPopup.Builder(context).isDestroyOnDismiss(true).hasShadowBg(true).hasNavigationBar(true).navigationBarColor(resources.getColor(R.color.white)).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                    FailedDialog(mActivity1!!, R.layout.failed_dialog)
                        .setClickListener(object :  FailedDialog.ClickListener{
                            override fun onClick() {
                                HUiFu()
                            }
                        })
                ).show()
            }else {
                //成功回调
                if (mListener != null) {
                    // The win callback fires before the success dialog opens.
                    mListener!!.onFinished()
                }
                // Back presses and outside taps are disabled, so only the dialog's own dismiss
                // path reaches HUiFu and brings the packet back.
                XPopup.Builder(context).isDestroyOnDismiss(true).hasShadowBg(true).hasNavigationBar(true).navigationBarColor(resources.getColor(R.color.white)).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                    SuccessDialog(mActivity1!!)
                        .setOpenNumRedBean(1, mOpenNumRedBean!!)
                        .setDismissListener(object : SuccessDialog.DismissListener {
                            override fun onDismiss() {
                                HUiFu()
                            }
                        })
                ).show()
            }
        }, 1000)
    }
    /**
     * Reverses the visibility changes made when the flip ends, so the cover, button, cost text and
     * pulse show again and the digit row hides. The full 360-degree flip leaves the button looking
     * unrotated.
     */
    fun HUiFu()
    {
        binding.imgOpen.visibility = View.VISIBLE
        binding.tvConsume.visibility = View.VISIBLE
        binding.imgCover.visibility = View.VISIBLE
        binding.imgKaiOKVFX.visibility = View.VISIBLE
        binding.layoutNum.visibility = View.GONE
    }
    /**
     * Plays the opening sound and spins the button one full turn about its Y axis over 1200 ms.
     * When the spin ends, it swaps the packet views for the digit row and starts the number roll.
     */
    fun KaiOK() {
        SoundRegistry.play("kairedbag",0)
        animator = ObjectAnimator.ofPropertyValuesHolder(binding.imgOpen, PropertyValuesHolder.ofFloat("rotationY", 0f,360f))
        animator?.duration = 1200
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.imgOpen.visibility = View.GONE
                binding.tvConsume.visibility = View.GONE
                binding.imgCover.visibility = View.GONE
                binding.imgKaiOKVFX.visibility = View.GONE
                binding.layoutNum.visibility = View.VISIBLE
                AnimateRedbagNum()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator?.start()
    }
    /**
     * Posts userId and actId as JSON. A code of 200 with a non-null rnNum stores the data and
     * starts the flip; every other outcome reports loading true and shows a message.
     */
    fun OpenNumRed() {
        val jsonObject = JSONObject()
        jsonObject.put("userId", DeviceInfo.userId)
        jsonObject.put("actId",mActId)
        RequestHelper.beforeRequest()
        EasyHttp.post(this)
            .api("/numRedPacket/openNumRed")
            .json(jsonObject.toString())
            .request(object : OnHttpListener<OpenNumRedBean> {
                // A missing or non-200 code counts as failure, and the server message is matched
                // by substring to choose a popup or toast.
                override fun onHttpSuccess(result: OpenNumRedBean) {
                    //请求成功时调用
                    if (result.code == null || result.code != 200) {
                        if (mListener != null) {
                            mListener!!.onLoadingChanged(true)
                        }
                        if (result.msg == null) {
                            Toaster.show("开启失败")
                        } else if (result.msg.contains("金币不足")) {
                            // Coin-shortage and limit messages each get their own failure layout,
                            // and closing either one calls HUiFu.
                            XPopup.Builder(context).isDestroyOnDismiss(true).hasShadowBg(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                                FailedDialog(mActivity1!!, R.layout.failed2_dialog)
                                    .setClickListener(object : FailedDialog.ClickListener {
                                        override fun onClick() {
                                            HUiFu()
                                        }
                                    })
                            ).show()
                        } else if (result.msg.contains("上限")) {
                            XPopup.Builder(context).isDestroyOnDismiss(true).hasShadowBg(true).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(
                                FailedDialog(mActivity1!!, R.layout.failed3_dialog)
                                    .setClickListener(object : FailedDialog.ClickListener {
                                        override fun onClick() {
                                            HUiFu()
                                        }
                                    })
                            ).show()
                        } else if (result.msg.contains("发放奖品失败")) {
                            // Prize-payout errors and any other message only toast; the packet
                            // views were never hidden, so nothing needs restoring.
                            Toaster.show("发奖失败，请联系客服处理~")
                        } else {
                            Toaster.show(result.msg)
                        }
                    } else {
                        // The data is kept even when rnNum is null, but only a non-null rnNum
                        // leads on to KaiOK.
                        mOpenNumRedBean = result.data
                        //没有开启成功就提示开启失败返回
                        if (mOpenNumRedBean?.rnNum != null) {
                            KaiOK()

                        } else {
                            if (mListener != null) {
                                mListener!!.onLoadingChanged(true)
                            }
                            Toaster.show("开启失败")
                        }
                    }
                }
                // A failed request ends the round like a server error: loading true and a toast.
                override fun onHttpFail(throwable: Throwable) {
                    //请求失败时调用
                    if (mListener != null) {
                        mListener!!.onLoadingChanged(true)
                    }
                    Toaster.show("开启失败")
                }
            })
    }

    fun SetActivity(mcontext1:Activity)
    {
        mActivity1 = mcontext1
    }
    fun SetClickListener(mClickListener : OnRedbagListener)
    {
        mListener = mClickListener
    }
    /**
     * Stores the skin type, activity id, consume text and the maxn that bounds the tvNum1 roll.
     */
    fun Type(type : Int,ActId: String,CurrConsume:String,maxn: Int)
    {
        mtype = type
        mActId = ActId
        mMaxn = maxn
        mCurrConsume = CurrConsume
    }
    /**
     * Sets background, cover, button and effect images for skin 1 or 2.
     */
    private fun TypeKind()
    {
        when(mtype)
        {
            1->{binding.imgBg.setBackgroundResource(R.mipmap.redbag7)
                binding.imgCover.setBackgroundResource(R.mipmap.redbag13)
                binding.imgOpen.setBackgroundResource(R.mipmap.redbag12)
                binding.imgKaiOKVFX.setBackgroundResource(R.mipmap.redbag9)
            }
            2->{
                binding.imgBg.setBackgroundResource(R.mipmap.redbag25)
                binding.imgCover.setBackgroundResource(R.mipmap.redbag14)
                binding.imgOpen.setBackgroundResource(R.mipmap.redbag11)
                binding.imgKaiOKVFX.setBackgroundResource(R.mipmap.redbag27)
            }
        }
    }
    /**
     * Loops three 1700 ms animators on one image, growing it to 1.3 times its size while fading it
     * from opaque to clear. Each restart snaps it back to full size and opacity. The references
     * are kept so onDestroy can cancel them.
     */
    fun kaiOKVFX(mImg: ImageView) {
        animatorScaleX = ObjectAnimator.ofFloat(mImg, "scaleX", 1f, 1.3f).apply {
            duration = 1700L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }

        animatorScaleY = ObjectAnimator.ofFloat(mImg, "scaleY", 1f, 1.3f).apply {
            duration = 1700L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }

        animatorAlpha = ObjectAnimator.ofFloat(mImg, "alpha", 1f, 0f).apply {
            duration = 1700L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

}
