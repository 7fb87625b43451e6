/*
 * Shows the user's wallet balance and routes to the withdraw and top-up pages. Each onResume posts
 * the user id to the balance endpoint and, on code 200, stores the amount and displays it with a
 * shrunken currency sign. Both buttons are blocked while DeviceInfo.srvPass is non-empty. Withdraw
 * also needs an ID number: if idNum is empty, a real-name popup collects name and ID and posts
 * them. A successful verification writes them into the shared DeviceInfo user info and into idNum,
 * so the next withdraw tap opens WithdrawActivity with the loaded balance.
 */
package com.torvalio.dream.mine.purse

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.app.apackage.base.kotlin.BaseActivity
import com.drake.serialize.intent.openActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.data.AccountBalance
import com.torvalio.dream.data.Cash
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityMeBalanceBinding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.RealNamePopup
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.formatPlainDecimal
import unnamed.setThrottledClickListener

/**
 * - 功能： 我的钱包的页面
 */
class MeBalanceActivity : BaseActivity<ActivityMeBalanceBinding>() {
    /**
     * Set only by a code-200 balance response; until then they stay 0f, so an early withdraw tap
     * passes 0f as PurseTX.
     */
    private var balance = 0f
    private var withdrawable = 0f

    /**
     * An empty value means the user counts as unverified and withdraw shows the real-name popup
     * instead.
     */
    private var idNum = ""

    override fun init() {
        RewardCodes.track("040201", "1")
        binding.titleBar.titleRight.visibility = View.GONE
        binding.titleBar.tvTitle.text = "我的余额"
        binding.titleBar.imgBack.setThrottledClickListener {
            EventTracker.track ("GR030201", "2", "", "")
            finish()
        }
        // Falls back to an empty string when isAuthen or its idNum is null.
        idNum =  DeviceInfo.userInfo.isAuthen?.idNum ?: ""
        binding.tvWithdraw.setThrottledClickListener {
            // A non-empty srvPass blocks the action with a toast; the recharge button repeats the
            // same check.
            if (DeviceInfo.srvPass.isNotEmpty()) {
                Toaster.show("青少年模式下，不可以提现操作")
                return@setThrottledClickListener
            }
            EventTracker.track("GR030203","2","","")
            if (idNum.length == 0) {
                showAuthPopup()

            } else {
                openActivity<WithdrawActivity>(
                    "kind_type" to 1,
                    //这里添加提现页面需要的参数
                    "PurseTX" to balance
                )
            }
        }
        binding.tvRecharge.setThrottledClickListener {
            if (DeviceInfo.srvPass.isNotEmpty()) {
                Toaster.show("青少年模式下，不可以充值操作")
                return@setThrottledClickListener
            }
            EventTracker.track ("GR030202", "2", "", "")
            // 充值
            openActivity<TopUpActivity>(
                "kind_type" to 1
            )
        }

    }

    /**
     * Reloads on every return to the foreground, such as coming back from the withdraw or top-up
     * page, so the shown balance stays current.
     */
    override fun onResume() {
        super.onResume()
        loadBalance()
    }

    override fun createBinding()=ActivityMeBalanceBinding.inflate(layoutInflater)
    override fun initImmersionBar() {
        super.initImmersionBar()
        val barConfig = ImmersionBar.with(this, false)
        barConfig.titleBarMarginTop(binding.titleBar.titleLayout)
        barConfig.init()

    }

        /**
         * 显示实名认证弹窗
         */
        @SuppressLint("SetTextI18n")
        fun showAuthPopup() {
            val popup = RealNamePopup(this)
            // Forwards the popup window, entered name and ID number to the verification request.
            popup.setListener { window, result1, result2 ->
                requestRealNameAuth(window!!, result1!!, result2!!)
            }
            popup.show(binding.tvWithdraw, Gravity.BOTTOM)
        }

        /**
         * 请求实名认证
         */
        private fun requestRealNameAuth(popupWindow: PopupWindow, realName: String, idNum: String) {
            val json = JSONObject()
            try {
                json.put("userId",  DeviceInfo.userId)
                json.put("realName", realName)
                json.put("idNum", idNum)
            } catch (e: JSONException) {
                // A failed put is rethrown unchecked, so it crashes instead of sending a partial
                // body.
                throw RuntimeException(e)
            }
            val client = HttpClient
                .request("https://api.service.example/app/authenRecord/realNameAuthen")
                .jsonBody(json.toString())
                .post()
                .build()

            client.enqueue(object : BeanCallback<Cash> (Cash()) {
                override fun onResponse(result: Cash) {
                    // Only code 200 dismisses the popup, so after a server message the user can
                    // correct the input and resubmit. If isAuthen is null, the safe calls skip the
                    // shared update, but the activity's own idNum is still set.
                    if (result.code == 200) {
                        Toaster.show("认证成功")
                        DeviceInfo.userInfo.isAuthen?.idNum=idNum
                        DeviceInfo.userInfo.isAuthen?.realName=realName
                        this@MeBalanceActivity.idNum = idNum
                        popupWindow.dismiss()
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                // On a network failure the popup stays open.
                override fun onError(e: Call?, errorMsg: String?) {
                    Toaster.show("请求失败")
                    TUIChatLog.i("imss","sb")
                }
            })
        }

        /**
         * 加载余额
         */
        @SuppressLint("SetTextI18n")
        private fun loadBalance() {
            val json = JSONObject()
            try {
                // This body uses the key userid, unlike the userId key in the verification
                // request.
                json.put("userid", DeviceInfo.userId)
            } catch (e: JSONException) {
                throw RuntimeException(e)
            }
            HttpClient.request("https://api.service.example/app/myAsset/accountBalance")
                .jsonBody(json.toString())
                .post()
                .build()
                .enqueue(object : BeanCallback<AccountBalance>(AccountBalance()) {
                    override fun onResponse(result: AccountBalance) {
                        if (result.code == 200) {
                            // A code-200 response must carry data with balanceMoney and
                            // canWithdraw; the !! operators throw if any is null.
                            balance = result.data?.balanceMoney!!
                            withdrawable = result.data.canWithdraw!!
                            val moneyStr = "￥" + result.data.balanceMoney.formatPlainDecimal()
                            val spannableString = SpannableString(moneyStr)
                            val span = RelativeSizeSpan(0.7f)
                            // The span covers only index 0, the "￥" sign, so it renders at 70%
                            // size next to the full-size digits.
                            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.tvBalance.text = spannableString
                        } else {
                            Toaster.show(result.msg)
                        }
                    }

                    override fun onError(
                        e: Call?,
                        errorMsg: String?
                    ) {
                        Toaster.show("请求失败")
                    }
                })
        }
    }
