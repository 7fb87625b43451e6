/*
 * Provides a base screen that builds its view from a ViewBinding, applies ImmersionBar styling,
 * owns a LoadingDialog and tracks every instance not named MainActivity in the shared activities
 * list. onCreate runs in a fixed order: track the activity, create and set the binding, style the
 * window, call InitView, create the dialog, then optionally register for events. onDestroy
 * reverses this order and finally calls Destroy. onStart, onResume and onStop forward to Start,
 * resumeData and stopWork. Bus callbacks forward to onEventMessage and onStickyEventMessage, which
 * do nothing unless overridden.
 */
package com.app.turn_blind.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.app.apackage.R
import com.app.apackage.base.java.BaseLightActivity
import unnamed.LoadingDialog
import unnamed.ActionMessage
import unnamed.EventDispatcher
import unnamed.DeviceInfo.activities
import unnamed.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<T : ViewBinding> : BaseLightActivity() {

    var dialog: LoadingDialog? = null
    /**
     * Assigned in onCreate from createBinding, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: T

    val binding: T
        get() = _binding


    val className: String = javaClass.simpleName
    abstract fun InitView()
    abstract fun Destroy()
    abstract fun Start()
    abstract fun stopWork()
    abstract fun resumeData()
    abstract fun initWindow()
    abstract fun createBinding(): T

    open fun initImmersionBar() {
        val bar = ImmersionBar.with(this,  false)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .keyboardEnable(true)
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.white)
        bar.init()
        bar.init()
        // initWindow runs after the bar settings, so a subclass can adjust the window on top of
        // them.
        initWindow()
    }

    open fun isEventBusEnabled(): Boolean = false

    fun dismissDialog() {
        ThreadUtils.runOnMain {
            // The == true test also skips the call while dialog is still null.
            if (dialog?.isShowing == true)
                dialog?.dismiss()
        }
    }

    open fun onStickyEventMessage(msg: ActionMessage<*>) {

    }

    open fun onEventMessage(msg: ActionMessage<*>) {

    }

    fun showDialog() {
        ThreadUtils.runOnMain(Runnable {
            // A null dialog gives null here, not false, so nothing is shown before onCreate
            // creates the dialog.
            if (dialog?.isShowing == false)
                dialog?.show()
        })
    }

    fun showDialogWithMessage(message: String) {
        ThreadUtils.runOnMain(Runnable {
            if (dialog?.isShowing == false) {
                dialog?.setMessage(message)
                dialog?.show()
            }
        })
    }
    fun addActivity(activity: Activity) {
        // This checks the simple name of this class, not of the argument, so a subclass named
        // MainActivity is never added.
        if (javaClass.simpleName.equals("MainActivity").not())
            activities.add(activity)
    }


    fun doFinish(i: Intent, bWithParam: Boolean, resultCode: Int) {
        if (bWithParam) {
            setResult(resultCode, i)
        }
        finish()
    }

    fun finishAll(noActivity: String) {
        for (ac in activities)
            if (!ac.isFinishing)
                // Activities whose simple name equals noActivity are left open, yet the whole list
                // is cleared afterwards.
                if (!ac.javaClass.simpleName.equals(noActivity)) {
                    ac.finish()
                }
        activities.clear()
    }

    fun finishAll() {
        for (ac in activities)
            ac?.finish()
        activities.clear()
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun setDialogCancelable(flag: Boolean) {
        dialog?.updateCancelable(flag)
    }

    fun setDialogTouchOutside(flag: Boolean) {
        dialog?.updateCanceledOnTouchOutside(flag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addActivity(this)
        _binding=createBinding()
        setContentView(_binding.root)
        initImmersionBar()
        InitView()
        // Created after InitView, so showDialog calls made from InitView find dialog null and do
        // nothing.
        dialog = LoadingDialog(this)

        // isEventBusEnabled returns false unless overridden, so only subclasses that return true
        // are registered.
        if (isEventBusEnabled())
            EventDispatcher().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
        if (isEventBusEnabled())
            EventDispatcher().unregister(this)
        removeActivity(this)
        Destroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(e: ActionMessage<*>) {
        onEventMessage(e)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumeData()
    }

    override fun onStart() {
        super.onStart()
        Start()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(e: ActionMessage<*>) {
        onStickyEventMessage(e)
    }

    override fun onStop() {
        super.onStop()
        stopWork()
    }
}
