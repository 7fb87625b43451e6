/*
 * Base screen for view-binding activities. onCreate builds the binding, sets it as content, styles
 * the system bars, creates a loading dialog and then calls the subclass init, optionally
 * registering for events; onDestroy undoes these steps. Every instance records itself in the
 * shared DeviceInfo.activities list. The finish helpers walk that list to close several screens at
 * once and then empty it. Dialog helpers hop to the main thread and delegate to companion
 * functions that check the dialog's state before acting.
 */
package com.app.apackage.base.kotlin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.app.apackage.R
import com.app.apackage.base.java.BaseLightActivity
import com.gyf.immersionbar.ImmersionBar
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import unnamed.ActionMessage
import unnamed.DeviceInfo
import unnamed.EventDispatcher
import unnamed.LoadingDialog
import unnamed.ThreadUtils

abstract class BaseActivity<T : ViewBinding> : BaseLightActivity() {
    /**
     * Set only in onCreate from createBinding; reading binding or mBinding before that throws
     * because the lateinit field is still unset.
     */
    lateinit var _binding: T
    val binding: T get() = _binding
    val mBinding: T get() = _binding
    /**
     * Created in onCreate after setContentView; until then it is null, so dialog helpers called
     * earlier do nothing.
     */
    var loadingDialog: LoadingDialog? = null
    var simpleName: String? = null

    /**
     * Runs at the end of onCreate's setup, after binding, content view, bars and loadingDialog
     * exist, but before event registration.
     */
    abstract fun init()

    abstract fun createBinding(): T

    open fun initImmersionBar() {
        val with = ImmersionBar.with(this, false)
        with.statusBarDarkFont(true)
        with.navigationBarDarkIcon(true)
        with.keyboardEnable(true)
        with.autoDarkModeEnable(true)
        with.navigationBarColor(R.color.white)
        with.init()
        with.init()
    }

    /**
     * Read in both onCreate and onDestroy, so returning the same value each time keeps
     * registration and unregistration paired.
     */
    open fun isEventBusEnabled(): Boolean {
        return false
    }

    open fun handleEvent(event: ActionMessage<*>) {}

    open fun handleStickyEvent(event: ActionMessage<*>) {}

    /**
     * 展示弹窗dialog
     */
    fun showDialog() {
        ThreadUtils.runOnMainThread(Runnable { showDialogOnMain(this@BaseActivity) })
    }

    /**
     * 展示弹窗dialog
     */
    fun showMessageDialog(msg: String) {
        ThreadUtils.runOnMainThread(Runnable { showMessageDialogOnMain(this@BaseActivity, msg) })
    }

    fun addActivity(activity: Activity) {
        // The name checked is this activity's own class, not the argument's, so a subclass named
        // MainActivity never enters the shared list.
        if (javaClass.getSimpleName() != "MainActivity") {
            DeviceInfo.activities.add(activity)
        }
    }


    /**
     * 返回结果用result
     */
    fun doFinish(intent: Intent, isForResult: Boolean, resultCode: Int) {
        // The result is set only when isForResult is true; the activity finishes in either case.
        if (isForResult) {
            setResult(resultCode, intent)
        }
        finish()
    }

    /**
     * 结束除指定外的Activity
     */
    fun finishAll(no_activity: String) {
        // Activities already finishing are skipped, and the list is then cleared whole. Example:
        // finishAll("MainActivity") over [MainActivity, DetailActivity] finishes only
        // DetailActivity and leaves the list empty, so MainActivity is no longer tracked either.
        for (activity in DeviceInfo.activities) {
            if (!activity.isFinishing) {
                if (activity.javaClass.getSimpleName() != no_activity)
                    activity.finish()
            }
        }
        DeviceInfo.activities.clear()
    }

    /**
     * 创建入口
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        simpleName = javaClass.simpleName
        addActivity(this)
        // The binding must exist before setContentView reads its root.
        _binding = createBinding()
        setContentView(_binding.root)
        initImmersionBar()
        loadingDialog = LoadingDialog(this)
        init()
        if (isEventBusEnabled()) {
            EventDispatcher().register(this)
        }
    }

    /**
     * 销毁入口
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
        if (isEventBusEnabled()) {
            EventDispatcher().unregister(this)
        }
        // If a finish helper already cleared the shared list, there is nothing left to remove
        // here.
        removeActivity(this)
    }

    /**
     * Ordinary events are delivered on the main thread and forwarded to handleEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    open fun onEventBusCome(event: ActionMessage<*>) {
        handleEvent(event)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Sticky events, including one posted before registration, are delivered on the main thread to
     * handleStickyEvent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: ActionMessage<*>) {
        handleStickyEvent(event)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 设置弹窗是否可取消
     */
    fun setDialogCancelable(opem: Boolean) {
        // Null-safe, so a call made before onCreate creates the dialog changes nothing.
        loadingDialog?.updateCancelable(opem)
    }

    /**
     * 删除Activity
     */
    fun removeActivity(activity: Activity) {
        DeviceInfo.activities.remove(activity)
    }

    /**
     * 是否设置外部可取消
     */
    fun setDialogOutsideCancelable(opem: Boolean) {
        loadingDialog?.updateCanceledOnTouchOutside(opem)
    }

    /**
     * 结束除两个指定外的Activity
     */
    fun finishAllExceptTwo(no_activity1: String, no_activity2: String) {
        // Example: with ("MainActivity", "LoginActivity") and the list [MainActivity,
        // DetailActivity, LoginActivity], only DetailActivity is finished, then the list is
        // cleared, dropping the two kept screens too.
        for (activity in DeviceInfo.activities) {
            if (!activity.isFinishing) {
                if (activity.javaClass.simpleName != no_activity1 && activity.javaClass.simpleName != no_activity2)
                    activity.finish()
            }
        }
        DeviceInfo.activities.clear()
    }

    /**
     * 关闭弹窗dialog
     */
    fun dismissDialog() {
        ThreadUtils.runOnMainThread(Runnable { dismissDialogOnMain(this@BaseActivity) })
    }

    /**
     * 结束全部Activity
     */
    fun finishAll() {
        // Unlike the filtered versions, this finishes every tracked activity, including ones
        // already finishing.
        for (activity in DeviceInfo.activities) {
            if (activity != null) {
                activity.finish()
            }
        }

        DeviceInfo.activities.clear()
    }

    companion object {
        /**
         * Shows only when a dialog exists and is not already visible, so a second call while it is
         * showing does nothing.
         */
        fun showDialogOnMain(activity: BaseActivity<*>) {
            if (activity.loadingDialog != null) {
                if (!activity.loadingDialog!!.isShowing()) {
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog!!.show()
                    }
                }
            }
        }

        /**
         * The message is set only while the dialog is hidden; if it is already showing, the new
         * text is not applied.
         */
        fun showMessageDialogOnMain(activity: BaseActivity<*>, msg: String) {
            if (activity.loadingDialog != null) {
                if (!activity.loadingDialog!!.isShowing()) {
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog!!.setMessage(msg)
                    }
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog!!.show()
                    }
                }
            }
        }

        /**
         * Dismisses only a showing dialog, so calling it when nothing is visible, or before the
         * dialog exists, has no effect.
         */
        fun dismissDialogOnMain(activity: BaseActivity<*>) {
            if (activity.loadingDialog != null) {
                if (activity.loadingDialog!!.isShowing()) {
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog!!.dismiss()
                    }
                }
            }
        }
    }
}
