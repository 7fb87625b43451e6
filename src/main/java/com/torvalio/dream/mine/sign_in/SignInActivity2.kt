/*
 * Shows the sign-in calendar in another layout and lets the user sign in for the day along the
 * same path as the first screen. loadSignInInfo fetches the data, showSignInData rebuilds a
 * SignInFlowAltAdapter, and the sign button and list taps both go through signIn with pathWay 1 or
 * 0. Today's state and the signed-days count come from SignInRecord rather than from the reply.
 * Loads run from init, from pull-to-refresh, on every onResume and after a successful sign-in, and
 * either request callback clears the refresh spinner started in init.
 */
package com.torvalio.dream.mine.sign_in

import android.graphics.Color
import android.os.Build
import android.view.Gravity
import unnamed.enableEdgeToEdge
import androidx.annotation.RequiresApi
import com.app.apackage.base.kotlin.BaseActivity
import com.drake.serialize.intent.startActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.torvalio.dream.R
import com.torvalio.dream.data.NewSignIn
import com.torvalio.dream.data.NewSignInResult
import com.torvalio.dream.mine.login.LoginActivity
import com.torvalio.dream.mine.sign_in.dialog.SignInDialog
import org.json.JSONObject
import unnamed.ActivitySignIn2Binding
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import com.lxj.xpopup.XPopup
import com.hjq.http.utils.callback.BeanCallback
import unnamed.RewardCodes
import unnamed.SignInRecord
import unnamed.setThrottledClickListener

/**
 * Implements the alternate adapter's SignClickListener so that item taps reach onSignClicked.
 */
class SignInActivity2 : BaseActivity<ActivitySignIn2Binding>() , SignInFlowAltAdapter.SignClickListener {


    /**
     * Holds the time of the last already-signed toast allowed by isClickAllowed; 0 lets the first
     * one through.
     */
    var lastClickTime: Long = 0

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun init() {
        RewardCodes.track("0105", "1")
        binding.imgBack.setThrottledClickListener {
            EventTracker.track("HD0201", "2", "", "")
            finish()
        }

        // On Android 10 and later the content draws behind the system bars, and the system adds no
        // contrast scrim behind the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            enableEdgeToEdge()
            window.isNavigationBarContrastEnforced = false
        }
        // Set before the first load so the spinner shows until a callback clears it.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.refreshLayout.setOnRefreshListener { loadSignInInfo() }
        binding.ivSign.setThrottledClickListener {
            if (!SignInRecord.isSignedToday()) {
                EventTracker.track("HD0203", "2", "", "")
                signIn(1)
            } else {
                // Throttles only the repeat toast; a tap before signing in always sends the
                // request.
                if (isClickAllowed()) {
                    Toaster.setGravity(Gravity.BOTTOM, 0, 100)
                    Toaster.show("今日已签到")
                    Toaster.setGravity(Gravity.CENTER)
                }
            }
        }
        loadSignInInfo()
    }


    /**
     * Pads the title bar below the status bar and sets dark status and navigation icons with a
     * white navigation bar.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar
            .titleBarMarginTop(binding.titleBar)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
            .init() // 必须调用方可沉浸式
        mImmersionBar.init()
    }

    fun loadSignInInfo() {
        val url = "https://app.backend.example/app/signAct/findSignAct"
        val body = JSONObject().apply {
            // Omits userId for logged-out users, who send an empty object.
            if (DeviceInfo.meUserid.isNotEmpty())
                put("userId", DeviceInfo.meUserid)
        }
        val request = HttpClient.post(url)
            .json(body.toString())
            .build()
        request.execute().enqueue(object : BeanCallback<NewSignIn>(NewSignIn()) {
            override fun onResponse(result: NewSignIn) {
                binding.refreshLayout.isRefreshing = false
                // Non-200 replies show the server message and leave the current list in place.
                if (result.code == 200) {
                    showSignInData(result)
                } else {
                    Toaster.show(result.msg)
                }
            }

            override fun onError(error: Call?, message: String?) {
                binding.refreshLayout.isRefreshing = false
            }
        })
    }

    fun showSignInData(mlist: NewSignIn) {
        // Fails fast when the response carries no sign-in data
        val isSign = mlist.data?.isSign!!
        // Builds a new adapter on each load, with this activity as the listener for item taps.
        val signInFlowAdapter1 =
            SignInFlowAltAdapter(this, mlist.data.signAct?.signList!!, mlist.data.isSign, this)
        binding.recyclerView.adapter = signInFlowAdapter1

        // The button image follows SignInRecord, not the isSign field of the reply.
        if (!SignInRecord.isSignedToday()) {
            binding.ivSign.setImageResource(R.mipmap.img_sign_btn)
        } else {
            binding.ivSign.setImageResource(R.mipmap.img_signed_btn)
        }
        // The day count comes from SignInRecord with the 天 suffix and is rewritten on every
        // successful load.
        binding.signDaysText.text = "${SignInRecord.signedDays()}天"
    }

    fun signIn(pathWay: Int) {
        // With no stored user id the login screen opens and no request is made.
        if (DeviceInfo.meUserid.isEmpty()) {
            startActivity<LoginActivity>()
        } else {
            val url = "https://app.backend.example/app/signAct/signIn2"
            val body = JSONObject().apply {
                put("userId", DeviceInfo.meUserid)
                put("dModel", Build.BRAND + "_" + Build.MODEL)
                // 1 for the sign button, 0 for a list item tap.
                put("pathWay", pathWay)
                put("phone", DeviceInfo.userInfo.phone)
                put("deviceID", DeviceInfo.deviceId())
            }
            val request = HttpClient.post(url)
                .json(body.toString())
                .build()
            request.execute()
                .enqueue(object : BeanCallback<NewSignInResult>(NewSignInResult()) {
                    override fun onResponse(result: NewSignInResult) {
                        if (result.code == 200) {
                            // After a 200 reply the toast shows at the bottom and gravity goes
                            // back to center, the reward event is recorded, the result dialog
                            // opens with a light white navigation bar, and then the list reloads
                            // to show today as signed.
                            Toaster.setGravity(Gravity.BOTTOM, 0, 100)
                            Toaster.show("签到成功")
                            Toaster.setGravity(Gravity.CENTER)
                            RewardCodes.track("010501", "1")
                            XPopup.Builder(this@SignInActivity2)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .isLightNavigationBar(true)
                                .navigationBarColor(resources.getColor(R.color.white))
                                .asCustom(SignInDialog(this@SignInActivity2, result)).show()
                            loadSignInInfo()
                        } else {
                            Toaster.show(result.msg)
                        }
                    }

                    override fun onError(error: Call?, message: String?) {
                    }
                })
        }
    }

    /**
     * Shows the toast on every repeat tap, with no isClickAllowed check.
     */
    override fun onSignClicked(position: Int, type: Int) {
        if (!SignInRecord.isSignedToday()) {
            EventTracker.track("HD0202", "2", "", "")
            signIn(0)
        } else {
            Toaster.setGravity(Gravity.BOTTOM, 0, 100)
            Toaster.show("今日已签到")
            Toaster.setGravity(Gravity.CENTER)
        }
    }

    /**
     * True only when at least 5000 ms have passed since the last true call, which also stores the
     * new time; e.g. true at 20,000, false at 22,000, true at 25,000.
     */
    private fun isClickAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastClickTime >= 5000) {
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    /**
     * Reloads whenever the screen comes back, such as after login, so the data matches the current
     * user; on first start it runs after the load made in init.
     */
    override fun onResume() {
        super.onResume()
        loadSignInInfo()
    }


    override fun createBinding(): ActivitySignIn2Binding {
        return ActivitySignIn2Binding.inflate(layoutInflater)
    }

}
