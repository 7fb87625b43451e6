/*
 * Shows a red-packet event screen: onStart loads up to two event entries from
 * /numRedPacket/findList, and onResume, for a logged-in user, loads the box state from
 * /freeBox/showBox. An unopened box runs a CountDownTimer whose end starts a background shake
 * loop, while an opened box shows the opened image. Tapping the gift posts /freeBox/drawBox and
 * then shows SuccessDialog, and closing that dialog calls showBox again through ShowBoxCallback.
 * mAnimOpem is the shared switch: setting it true lets the shake loop run, and clearing it (draw
 * success, opened box, onStop, onDestroy) ends the loop within about one second. The two list rows
 * open RedbagActivity with the first two entries' amounts and ids.
 */
package com.app.app_active_redbag.activity

import android.content.Intent
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.app.apackage.base.kotlin.BaseActivity
import com.app.app_active_redbag.R
import com.app.app_active_redbag.bean.RedbagDrawBoxBean
import com.app.app_active_redbag.bean.RedbagFindListBean
import com.app.app_active_redbag.bean.RedbagShowBoxBean
import com.app.app_active_redbag.dialog.RuleDialog
import com.app.app_active_redbag.dialog.SuccessDialog
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import org.json.JSONObject
import unnamed.ActivityNumRedbagBinding
import unnamed.DeviceInfo
import unnamed.ThreadUtils

import unnamed.formatPlainDecimal
import com.tencent.qcloud.tuicore.TUICore
import unnamed.RequestHelper
import com.drake.serialize.intent.putExtras
import unnamed.setThrottledClickListener
import java.util.Locale

class NumRedbagActivity : BaseActivity<ActivityNumRedbagBinding>() {
    /**
     * Loop condition for GiftAnimation's worker thread; it is read again on the main thread before
     * each animation starts.
     */
    var mAnimOpem = false
    /**
     * Holds the rotation most recently built by GiftAnimation, so onDestroy can cancel it and
     * detach its listener.
     */
    var shakeAnimator: RotateAnimation? = null
    /**
     * Replaced by FlipCardFindList on a successful response; the row handlers read only indexes 0
     * and 1, and it stays empty until a response arrives.
     */
    var mDates: ArrayList<RedbagFindListBean.Data> = arrayListOf()

    override fun init() {
        binding.imgBack.setThrottledClickListener { finish() }
        binding.imgRule.setThrottledClickListener {
            XPopup.Builder(this)
                    .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                    .hasShadowBg(true).navigationBarColor(resources.getColor(R.color.white))
                    .asCustom(RuleDialog(this)).show()
        }
        binding.rlList1.setThrottledClickListener {
            if (mDates.size == 0) {
                Toaster.show("活动获取失败，请重新进入")
                return@setThrottledClickListener
            }
            // With a single entry, the second amount and id stay empty strings, so RedbagActivity
            // receives "" for currConsume1 and actId1.
            var amount0 = ""
            var actId0 = ""
            var amount1 = ""
            var actId1 = ""
            if (mDates.size > 0) {
                amount0 = mDates[0].currConsume!!
                actId0 = "${mDates[0].id!!}"
            }
            if (mDates.size > 1) {
                amount1 = mDates[1].currConsume!!
                actId1 = "${mDates[1].id!!}"
            }
            // The !! reads above throw if an entry lacks currConsume or id; type 0 marks the first
            // row, and the second row sends 1.
            val params = arrayOf<Pair<String, Any?>>(
                    "currConsume0" to amount0,
                    "currConsume1" to amount1,
                    "actId0" to actId0,
                    "actId1" to actId1,
                    "type" to 0
            )
            val intent = Intent(this, RedbagActivity::class.java)
            if (params.isNotEmpty()) {
                intent.putExtras(*params)
            }
            startActivity(intent)
        }
        binding.rlList2.setThrottledClickListener {
            if (mDates.size == 0) {
                Toaster.show("活动获取失败，请重新进入")
                return@setThrottledClickListener
            }
            var amount0 = ""
            var actId0 = ""
            var amount1 = ""
            var actId1 = ""
            // When a second entry exists its maxn replaces the first's, for example entries with
            // maxn 3 and 5 send 5.
            var maxn = 0
            if (mDates.size > 0) {
                amount0 = mDates[0].currConsume!!
                actId0 = "${mDates[0].id!!}"
                maxn = mDates[0].maxn
            }
            if (mDates.size > 1) {
                amount1 = mDates[1].currConsume!!
                actId1 = "${mDates[1].id!!}"
                maxn = mDates[1].maxn
            }
            val params = arrayOf<Pair<String, Any?>>(
                    "currConsume0" to amount0,
                    "currConsume1" to amount1,
                    "actId0" to actId0,
                    "actId1" to actId1,
                    "maxn" to maxn,
                    "type" to 1
            )
            val intent = Intent(this, RedbagActivity::class.java)
            if (params.isNotEmpty()) {
                intent.putExtras(*params)
            }
            startActivity(intent)
        }
        // Without a user id the draw request is skipped and TUICore opens the login screen by its
        // registered name.
        binding.imgRedgif.setThrottledClickListener {
            if (!DeviceInfo.userId.isNullOrEmpty()) {
                drawBox()
            } else TUICore.startActivity("LoginActivity")
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this, false)
        bar.titleBarMarginTop(binding.imgBack)
        bar.navigationBarColor(R.color.white)
        bar.init()
        bar.init()
    }

    var countDownTimer: CountDownTimer? = null
    /**
     * time is in seconds. Any earlier timer is cancelled first, so repeated showBox calls never
     * leave two timers writing the text. Each tick shows the remaining time, and onFinish hides it
     * and starts the shake loop.
     */
    private fun daojishi(time: Int) {
        binding.tvCountDown.visibility = View.VISIBLE
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time * 1000L, 1000L) {
            override fun onTick(l: Long) {
                // Integer division truncates, so 59,999 ms left shows as 59 seconds.
                binding.tvCountDown.text = formatRemainingTime(l / 1000)
            }

            override fun onFinish() {
                binding.tvCountDown.visibility = View.INVISIBLE
                mAnimOpem = true
                GiftAnimation()
            }
        }.start()
    }

    /**
     * For example, 3725 seconds gives hours 1, minutes 2 and seconds 5, so the result is
     * "01:02:05".
     */
    private fun formatRemainingTime(totalSeconds: Long): String {
        val days = totalSeconds / (24 * 3600)
        val hours = (totalSeconds % (24 * 3600)) / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Runs on every return to the screen, so the shake loop or countdown stopped in onStop starts
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (!DeviceInfo.userId.isNullOrEmpty()) {
            showBox()
        } else {
            binding.tvCountDown.visibility = View.INVISIBLE
            mAnimOpem = true
            GiftAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The worker loop ends on its next check of this flag; the timer and the view animation
        // are stopped here directly.
        mAnimOpem = false
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        shakeAnimator?.apply {
            cancel() // 停止动画
            setAnimationListener(null) // 移除监听器
        }
        binding.imgRedgif.clearAnimation() // 清除视图上的动画

    }

    /**
     * The event list is fetched each time the screen becomes visible, so the row amounts refresh.
     */
    override fun onStart() {
        super.onStart()
        FlipCardFindList()
    }

    /**
     * Stops the shake loop and countdown while hidden; onResume starts them again, directly or
     * through showBox.
     */
    override fun onStop() {
        super.onStop()
        mAnimOpem = false
        countDownTimer?.cancel()
    }

    /**
     * Sends userId with boxType 6. On code 200, upStatus 0 hides the tag and leaves the gift
     * unchanged. drawDone "N" starts the countdown, and any other value shows the opened image and
     * stops the shake loop. Other codes change nothing.
     */
    fun showBox() {
        val param = JSONObject()
        param.put("userId", DeviceInfo.userId)
        param.put("boxType", 6)
        RequestHelper.beforeRequest()
        EasyHttp.post(this@NumRedbagActivity).api("/freeBox/showBox").json(param.toString())
                .request(object : OnHttpListener<RedbagShowBoxBean> {
                    override fun onHttpSuccess(result: RedbagShowBoxBean) {
                        if (result.code == 200) {
                            if (result.data != null) {
                                if (result.data!!.upStatus == 0) {//0是未上线
                                    binding.imgTag.visibility = View.INVISIBLE
                                    return
                                }
                                binding.imgTag.visibility = View.VISIBLE
                                val openDonw = result.data!!.drawDone//N未打开
                                // The !! throws if nextDrawTime is missing from the data.
                                val countdown = result.data!!.nextDrawTime!!//倒计时
                                if (openDonw == "N") {
                                    // daojishi is still called for zero, so a zero countdown goes
                                    // straight to onFinish and the shake loop.
                                    if (countdown == 0) {
                                        binding.tvCountDown.visibility = View.INVISIBLE
                                    } else binding.tvCountDown.visibility = View.VISIBLE
                                    binding.imgRedgif.setBackgroundResource(R.mipmap.num_redbag4)

                                    daojishi(countdown)
                                } else {
                                    // The box is already opened, so both the shake loop and any
                                    // running countdown are stopped.
                                    mAnimOpem = false
                                    countDownTimer?.cancel()
                                    binding.tvCountDown.visibility = View.INVISIBLE
                                    binding.imgRedgif.setBackgroundResource(R.mipmap.num_redbag5)
                                }
                            } else binding.imgTag.visibility = View.INVISIBLE
                        }
                    }

                    override fun onHttpFail(throwable: Throwable) {
                        // On failure only the tag is hidden, and the gift keeps whatever state it
                        // had.
                        binding.imgTag.visibility = View.INVISIBLE
                    }
                })
    }

    /**
     * A worker thread posts one shake to the main thread each second. Each shake rotates from -6°
     * to 6° about the view's centre for 60 ms, then repeats 5 more times with the direction
     * reversing, so one burst lasts 6 × 60 = 360 ms. The flag is checked again inside the post, so
     * a shake queued just before the flag was cleared does not start.
     */
    fun GiftAnimation() {
        //正向逆向动画
        ThreadUtils.execute {
            while (mAnimOpem) {
                ThreadUtils.post {
                    binding.tvCountDown.visibility = View.INVISIBLE
                    shakeAnimator = RotateAnimation(-6f, 6f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f).apply {
                        duration = 60
                    }
                    shakeAnimator?.repeatCount = 5
                    shakeAnimator?.repeatMode = Animation.REVERSE
                    if (mAnimOpem) {
                        binding.imgRedgif.startAnimation(shakeAnimator)
                    }
                }
                SystemClock.sleep(1000)
            }
        }

    }

    /**
     * On code 200 the list is replaced, and the amounts are shown through formatPlainDecimal. A
     * row with no matching entry is hidden together with its amount. The !! throws if data is
     * missing, and a failed request leaves the previous list in place.
     */
    fun FlipCardFindList() {
        val param = JSONObject()
        param.put("userId", DeviceInfo.userId)
        RequestHelper.beforeRequest()
        EasyHttp.post(this@NumRedbagActivity).api("/numRedPacket/findList").json(param.toString())
                .request(object : OnHttpListener<RedbagFindListBean> {
                    override fun onHttpSuccess(result: RedbagFindListBean) {
                        if (result.code == 200) {
                            mDates = result.data!!
                            if (mDates.size > 0) {
                                binding.llList1Amount.visibility = View.VISIBLE
                                binding.tvList1Amount.text = formatPlainDecimal(mDates[0].currConsume!!)
                            } else {
                                binding.llList1Amount.visibility = View.GONE
                                binding.rlList1.visibility = View.GONE
                            }
                            if (mDates.size > 1) {
                                binding.llList2Amount.visibility = View.VISIBLE
                                binding.tvList2Amount.text = formatPlainDecimal(mDates[1].currConsume!!)
                            } else {
                                binding.llList2Amount.visibility = View.GONE
                                binding.rlList2.visibility = View.GONE
                            }
                        }
                    }

                    override fun onHttpFail(throwable: Throwable) {

                    }
                })
    }

    /**
     * Uses the same userId and boxType 6 as showBox. On code 200 it stops the shake loop and the
     * countdown, shows the opened image, and opens SuccessDialog with the draw data. Because that
     * dialog is not destroyed on dismiss, its dismiss listener calls showBox to reload the box
     * state.
     */
    fun drawBox() {
        val param = JSONObject()
        param.put("userId", DeviceInfo.userId)
        param.put("boxType", 6)
        RequestHelper.beforeRequest()
        EasyHttp.post(this).api("/freeBox/drawBox").json(param.toString())
                .request(object : OnHttpListener<RedbagDrawBoxBean> {
                    override fun onHttpSuccess(result: RedbagDrawBoxBean) {
                        if (result.code == 200) {
                            mAnimOpem = false
                            countDownTimer?.cancel()
                            binding.imgRedgif.setBackgroundResource(R.mipmap.num_redbag5)
                            XPopup.Builder(this@NumRedbagActivity)
                                    .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                                    .hasShadowBg(true).navigationBarColor(resources.getColor(R.color.white))
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).isViewMode(false).isDestroyOnDismiss(false)
                                    .asCustom(SuccessDialog(this@NumRedbagActivity)
                                            .withOpenDrawData(3, result.data!!)
                                            .setDismissListener(ShowBoxCallback(this@NumRedbagActivity))
                                    ).show()
                        }
                    }

                    override fun onHttpFail(throwable: Throwable) {

                    }
                })
    }

    /**
     * Inflates the view binding that BaseActivity exposes as binding.
     */
    override fun createBinding() = ActivityNumRedbagBinding.inflate(layoutInflater)
}
