/*
 * Shows the user's daily sign-in calendar and lets them sign in for the day. loadSignInInfo posts
 * to the sign-in info endpoint, and on a 200 reply showSignInData rebuilds the RecyclerView
 * adapter and picks the button image. It runs from init, from pull-to-refresh, on every onResume
 * and after a successful sign-in. The big sign button and the adapter's item taps both go through
 * signIn, which differs only in the pathWay value sent (1 or 0), and opens LoginActivity instead
 * when no user id is stored. Whether today is already signed is read from SignInState, not from
 * the server reply, and that state decides both the click branch and the button image.
 */
package com.torvalio.dream.mine.sign_in

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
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
import unnamed.ActivitySignIn1Binding
import unnamed.ApiError
import unnamed.DeviceInfo
import unnamed.EventTracker
import unnamed.HttpClient
import unnamed.PopupManager
import unnamed.ResponseCallback
import unnamed.RewardCodes
import unnamed.SignInState
import unnamed.scaleWidthToInt
import unnamed.setThrottledClickListener

/**
 * Implements the adapter's ItemClickListener so that taps on list items reach onSignClicked.
 */
class SignInActivity1 : BaseActivity<ActivitySignIn1Binding>(), SignInFlowAdapter.ItemClickListener {

    /**
     * Time in milliseconds of the last already-signed toast let through by isClickAllowed; it
     * starts at 0, so the first check always passes.
     */
    var lastClickTime: Long = 0

    override fun init() {
        RewardCodes.track("0105", "1")
        binding.imgBack.setThrottledClickListener {
            EventTracker.track("HD0201", "2", "", "")
            finish()
        }
        // Shows the spinner at once because loadSignInInfo runs at the end of init; both callbacks
        // of that request turn it off again.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setColorSchemeColors(Color.rgb(76, 175, 243))
        binding.refreshLayout.setOnRefreshListener { loadSignInInfo() }
        binding.ivSign.setThrottledClickListener {
            if (!SignInState.isSignedToday()) {
                EventTracker.track("HD0203", "2", "", "")
                signIn(1)
            } else {
                // Once today is signed, repeat taps show the toast at most once per 5000 ms
                // window.
                if (isClickAllowed()) {
                    // Moves the toast to the bottom with offset 100 for this message only, then
                    // restores center gravity so later toasts keep their usual position.
                    Toaster.setGravity(Gravity.BOTTOM, 0, 100)
                    Toaster.show("今日已签到")
                    Toaster.setGravity(Gravity.CENTER)
                }
            }
        }
        // Top margins and the header width are set in code from scaleWidthToInt values; the
        // container and the background get the same 220 so the background stays aligned behind the
        // list.
        val layoutParams1 = binding.headerView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams1.topMargin = scaleWidthToInt(40f)
        layoutParams1.width = scaleWidthToInt(380f)
        binding.headerView.layoutParams = layoutParams1
        val layoutParams2 = binding.contentContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams2.topMargin = scaleWidthToInt(220f)
        binding.contentContainer.layoutParams = layoutParams2
        val layoutParams3 = binding.contentBackground.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams3.topMargin = scaleWidthToInt(220f)
        binding.contentBackground.layoutParams = layoutParams3
        val layoutParams4 = binding.footerView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams4.topMargin = scaleWidthToInt(260f)
        binding.footerView.layoutParams = layoutParams4
        // Both animations repeat without end and start before any data arrives, independent of the
        // request.
        startBounceAnimation()
        startFloatAnimation()
        loadSignInInfo()
    }

    /**
     * Pads the title bar below the status bar and sets dark status and navigation icons with the
     * color_FDDAAC navigation bar.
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
            .navigationBarColor(R.color.color_FDDAAC)
            .init() // 必须调用方可沉浸式
        mImmersionBar.init()
    }

    fun loadSignInInfo() {
        val url = "https://app.backend.example/app/signAct/findSignAct"
        val body = JSONObject().apply {
            // A logged-out user sends an empty JSON object, so the list still loads without a user
            // id.
            if (DeviceInfo.meUserid.isNotEmpty())
                put("userId", DeviceInfo.meUserid)
        }
        val request = HttpClient.post(url)
            .json(body.toString())
            .build()
        request.execute().enqueue(object : ResponseCallback<NewSignIn>(NewSignIn()) {
            override fun onResponse(result: NewSignIn) {
                binding.refreshLayout.isRefreshing = false
                // Any code other than 200 shows the server's msg and keeps the adapter already
                // set.
                if (result.code == 200) {
                    showSignInData(result)
                } else {
                    Toaster.show(result.msg)
                }
            }

            override fun onError(error: ApiError?, message: String?) {
                binding.refreshLayout.isRefreshing = false
            }
        })
    }

    /**
     * Builds a new adapter on each load instead of updating the old one, passing this activity as
     * the click listener.
     */
    fun showSignInData(mlist: NewSignIn) {
        // Leaves the current list as it was when the response carries no sign-in data
        val data = mlist.data ?: return
        val isSign = data.isSign ?: return
        // The same applies when the reply has data but no sign list.
        val signList = data.signAct?.signList ?: return
        val signInFlowAdapter1 = SignInFlowAdapter(this, signList, isSign, this)
        binding.recyclerView.adapter = signInFlowAdapter1

        // The button image follows the locally kept SignInState, not the isSign value just
        // received.
        if (!SignInState.isSignedToday()) {
            binding.ivSign.setImageResource(R.mipmap.img_sign_btn)
        } else {
            binding.ivSign.setImageResource(R.mipmap.img_signed_btn)
        }
    }

    fun signIn(pathWay: Int) {
        // Without a stored user id nothing is sent; the login screen opens and the tap has no
        // other effect.
        if (DeviceInfo.meUserid.isEmpty()) {
            startActivity<LoginActivity>()
        } else {
            val url = "https://app.backend.example/app/signAct/signIn2"
            val body = JSONObject().apply {
                put("userId", DeviceInfo.meUserid)
                // Joins brand and model with an underscore, e.g. brand "A" and model "B1" give
                // "A_B1".
                put("dModel", Build.BRAND + "_" + Build.MODEL)
                // pathWay is 1 from the sign button and 0 from a list item tap.
                put("pathWay", pathWay)
                put("phone", DeviceInfo.userInfo.phone)
                put("deviceID", DeviceInfo.deviceId())
            }
            val request = HttpClient.post(url)
                .json(body.toString())
                .build()
            request.execute().enqueue(object : ResponseCallback<NewSignInResult>(NewSignInResult()) {
                override fun onResponse(result: NewSignInResult) {
                    if (result.code == 200) {
                        // On success the toast shows at the bottom, the reward event is recorded,
                        // the result dialog opens, and the list is reloaded so the new day shows
                        // as signed behind the dialog.
                        Toaster.setGravity(Gravity.BOTTOM, 0, 100)
                        Toaster.show("签到成功")
                        Toaster.setGravity(Gravity.CENTER)
                        RewardCodes.track("010501","1")
                        PopupManager.Builder(this@SignInActivity1)
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .navigationBarColor(R.color.color_003E67)
                            .asCustom(SignInDialog(this@SignInActivity1,result)).show()
                        loadSignInInfo()
                    } else {
                        Toaster.show(result.msg)
                    }
                }

                override fun onError(error: ApiError?, message: String?) {
                }
            })
        }
    }

    /**
     * Unlike the sign button, this path shows the already-signed toast on every tap, with no
     * isClickAllowed check.
     */
    override fun onSignClicked(position: Int, type: Int) {
        if (!SignInState.isSignedToday()) {
            EventTracker.track("HD0202","2","","")
            signIn(0)
        } else {
            Toaster.setGravity(Gravity.BOTTOM, 0, 100)
            Toaster.show("今日已签到")
            Toaster.setGravity(Gravity.CENTER)
        }
    }

    /**
     * Returns true and records the time when at least 5000 ms have passed since the last true
     * result; e.g. after true at 10,000, a call at 13,000 gives false and one at 15,000 gives
     * true.
     */
    fun isClickAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastClickTime >= 5000) {
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    /**
     * Moves iv_dl 20 units to the right over 3 s and then back in reverse mode, so one full
     * back-and-forth takes 6 s, easing at both ends.
     */
    fun startBounceAnimation() {
        val ivDl = findViewById<ImageView>(R.id.iv_dl)
        val moveAnimator = ObjectAnimator.ofFloat(ivDl, "translationX", 0f, 20f)
        moveAnimator.duration = 3000L
        moveAnimator.repeatCount = ObjectAnimator.INFINITE
        moveAnimator.repeatMode = ObjectAnimator.REVERSE
        moveAnimator.interpolator = AccelerateDecelerateInterpolator()
        moveAnimator.start()
    }

    /**
     * Moves iv_kmd from its current offset to translationY -500 while fading it from opaque to
     * clear, both linear over 5 s. In the default restart mode each cycle jumps back to the start,
     * and the equal durations keep the move and the fade in step.
     */
    fun startFloatAnimation() {
        val ivKmd = findViewById<ImageView>(R.id.iv_kmd)
        val floatUpAnimator = ObjectAnimator.ofFloat(ivKmd, "translationY", -500f).apply {
            duration = 5000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        val fadeOutAnimator = ObjectAnimator.ofFloat(ivKmd, "alpha", 1f, 0f).apply {
            duration = 5000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        floatUpAnimator.start()
        fadeOutAnimator.start()
    }

    /**
     * With one target value the animator starts from the view's current rotation and turns to 360,
     * restarting each cycle: from 0 that is one full turn every 5 s.
     */
    fun startRotateAnimation(imageView: ImageView) {
        val rotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 360f).apply {
            duration = 5000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        rotateAnimator.start()
    }

    /**
     * Reloads each time the screen comes back to the front, e.g. after LoginActivity, so the list
     * reflects the new login; on first start this follows the load already made in init.
     */
    override fun onResume() {
        super.onResume()
        loadSignInInfo()
    }


    override fun createBinding(): ActivitySignIn1Binding {
        return ActivitySignIn1Binding.inflate(layoutInflater)
    }
}
