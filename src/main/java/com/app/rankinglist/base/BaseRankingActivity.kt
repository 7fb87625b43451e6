/*
 * Base activity for the ranking screens: it creates a view binding, styles the system bars and
 * routes Android lifecycle callbacks to abstract hooks that subclasses implement. onCreate fixes
 * the order: register in DeviceInfo.activities, create the binding, style the bars (which then
 * calls InitStatusBar), set the content view, call InitView, build the shared XPopup builder, and
 * finally dispatch InitData through ThreadUtils. The builder is shared state that
 * SetOnTouchOutside, SetOnBackPressed and showLoading depend on. As an HTTP listener it hides the
 * loading popup and toasts on failure, and finishAll works on the same shared activity list.
 */
package com.app.rankinglist.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.app.apackage.R
import com.app.apackage.base.java.BaseLightActivity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import com.lxj.xpopup.impl.LoadingPopupView
import okhttp3.Call
import unnamed.DeviceInfo
import unnamed.ThreadUtils

import com.lxj.xpopup.XPopup
abstract class BaseRankingActivity<T : ViewBinding> : BaseLightActivity(), OnHttpListener<Any> {

    private lateinit var _binding: T
    val binding: T get() = _binding

    /**
     * Null until onCreate builds it, so the two dismiss setters do nothing before then.
     */
    var popupView: XPopup.Builder? = null
    /**
     * Holds the most recent loading popup; showLoading replaces it on each call and hideLading
     * checks only this one.
     */
    var mPopupView: LoadingPopupView? = null

    val TAG: String = javaClass.simpleName

    /**
     * Each hook is called from the lifecycle override of the same name; InitData and InitView come
     * from onCreate, InitStatusBar from initStatusBar.
     */
    abstract fun InitData()
    abstract fun InitView()
    abstract fun Start()
    abstract fun Resume()
    abstract fun Stop()
    abstract fun Destroy()
    abstract fun InitStatusBar()

    /**
     * Its root is passed to setContentView.
     */
    abstract fun getViewBinding(): T

    /**
     * Changes the shared builder, so it affects popups built from it afterwards, such as the next
     * showLoading.
     */
    fun SetOnTouchOutside(opem: Boolean) {
        popupView?.dismissOnTouchOutside(opem)
    }

    fun SetOnBackPressed(opem: Boolean) {
        popupView?.dismissOnBackPressed(opem)
    }

    override fun onStart() {
        super.onStart()
        this.Start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes first, so finishAll can reach this activity even if a later setup
        // step throws.
        addActivity(this)
        // getViewBinding() is called only once, here; binding throws until this line has run.
        _binding = getViewBinding()

        // initStatusBar is open, so a subclass may replace the default bar styling.
        initStatusBar()

        setContentView(_binding.root)

        // Runs after setContentView, so views reached through binding are already attached.
        InitView()

        popupView = XPopup.Builder(this)
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .navigationBarColor(resources.getColor(R.color.white))
        // Load data off the current call, then hand it back to the main thread
        ThreadUtils.execute {
            ThreadUtils.post {
                InitData()
            }
        }

    }

    open fun initStatusBar() {

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            keyboardEnable(true)// 解决软键盘与底部输入框冲突问题，默认为false
            autoDarkModeEnable(true)
            navigationBarColor(R.color.white)
            init()
        }.init()
        // The subclass hook runs after the default styling has been applied.
        InitStatusBar()
    }

    override fun onResume() {
        super.onResume()
        this.Resume()
    }

    override fun onStop() {
        super.onStop()
        this.Stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading popup is dismissed and the activity leaves the shared list before the
        // subclass hook runs.
        hideLading()
        removeActivity(this)
        this.Destroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Success results are ignored here; result is typed Any, so overrides must cast it.
     */
    override fun onHttpSuccess(result: Any?) {
    }

    override fun onHttpFail(throwable: Throwable?) {
        // Shows the throwable's message, or a fixed fallback text when the throwable or its
        // message is null.
        hideLading()
        Toaster.show(throwable?.message ?: "网络异常，请稍后再试")
    }

    override fun onHttpStart(call: Call?) {
        super<OnHttpListener>.onHttpStart(call)

    }

    override fun onHttpEnd(call: Call?) {
        super<OnHttpListener>.onHttpEnd(call)
    }


    fun showLoading(){
        ThreadUtils.post {
            // Builds a loading popup with a fixed text from the shared builder and stores it,
            // replacing the earlier reference.
            mPopupView = popupView?.asLoading("加载中")
            if (!mPopupView?.isShow()!!){
                mPopupView?.show()
            }
        }
    }

    fun hideLading() {
        ThreadUtils.post {
            if (mPopupView?.isShow()==true){
                mPopupView?.dismiss()
            }
        }
    }

    fun removeActivity(activity: Activity) {
        DeviceInfo.activities.remove(activity)

    }

    fun addActivity(activity: Activity) {
        // Checks this object's class name, not the argument's; onCreate passes this, so both match
        // and a MainActivity is never tracked.
        if (javaClass.simpleName != "MainActivity") {
            DeviceInfo.activities.add(activity)
        }
    }

    /**
     * Sets the result for the calling page when [open] is true, then finishes the page.
     */
    fun doFinish(intent: Intent, open: Boolean, resultCode: Int) {
        if (open) {
            setResult(resultCode, intent)
        }
        finish()
    }

    /**
     * Finishes every non-null tracked entry, then empties the list; activities skipped by
     * addActivity are not finished.
     */
    fun finishAll(){
        for (a in DeviceInfo.activities) {
            if (a != null) {
                a.finish();
            }
        }
        DeviceInfo.activities.clear()
    }

    // Finishes every tracked activity except those whose simple class name is no_activity
    fun finishAll(no_activity: String){
        for ( a in DeviceInfo.activities) {
            // For example, finishAll("HomeActivity") leaves HomeActivity running, but the clear
            // below also drops it from the list.
            if (!a.isFinishing&&a.javaClass.simpleName!=no_activity) {
                a.finish();
            }
        }
        DeviceInfo.activities.clear()
    }

}
