/*
 * Base fragment that inflates a subclass-supplied ViewBinding, calls the subclass's initView once
 * the view exists, and can optionally pass itself to EventDispatcher.register. The binding is
 * valid only between onCreateView and onDestroyView. Teardown calls RequestHelper.release,
 * unregisters from the default EventBus and clears the binding. Plain and sticky ActionMessage
 * events arrive on the main thread and are forwarded to receiveEvent and receiveStickyEvent, which
 * do nothing unless overridden.
 */
package com.app.apackage.base.kotlin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.hjq.http.listener.OnHttpListener
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventDispatcher
import unnamed.ActionMessage
import unnamed.RequestHelper

abstract class BaseFragment<VB : ViewBinding> : Fragment() , OnHttpListener<Any> {
    // 定义一个私有可空属性
    private var _binding: VB? = null

    // 定义一个公共的非空属性，供外部访问
    val binding get() = _binding!!
    
    /**
     * 抽象方法，供子类实现，用于创建ViewBinding
     */
    abstract fun getViewBinding(inflater: LayoutInflater): VB
    
    /**
     * 初始化视图，供子类实现
     */
    abstract fun initView()
    
    /**
     * 是否注册EventBus，子类可以重写此方法
     */
    open fun isRegisteredEventBus(): Boolean {
        return false
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before its root is read, so the !! in binding passes; reading
        // binding before this point or after onDestroyView throws NullPointerException.
        _binding = getViewBinding(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs after the view is created, so subclasses can use binding there; event
        // registration happens only after it returns.
        initView()
        // 如果需要注册EventBus，则进行注册
        if (isRegisteredEventBus()) {
            EventDispatcher().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RequestHelper.release(this)
        // The fragment is unregistered only when the default EventBus reports it as registered, so
        // fragments that never opted in skip this step.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // 使用完成之后，将_binding这个属性置空
        _binding = null
    }

    /**
     * EventBus普通事件接收方法，子类可以重写以处理特定事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: ActionMessage<*>) {
        // 默认实现调用 receiveEvent，子类可以重写此方法或 receiveEvent
        receiveEvent(event)
    }

    /**
     * 接收普通事件，子类可以重写此方法
     */
    open fun receiveEvent(event: ActionMessage<*>) {
        // 默认实现为空，子类可以重写此方法
    }

    /**
     * Successful results are ignored by default, and subclasses override this to use them.
     */
    override fun onHttpSuccess(result: Any?) {
    }

    /**
     * A null throwable, or one without a message, shows the fixed fallback text instead.
     */
    override fun onHttpFail(throwable: Throwable?) {
        // 请求失败，没有错误信息时显示默认提示
        Toaster.show(throwable?.message ?: "网络异常，请稍后再试")
    }
    
    /**
     * 接收粘性事件，子类可以重写此方法
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onStickyEventBusCome(event: ActionMessage<*>) {
        // Sticky events can be delivered as soon as the subscriber registers, even if no new event
        // is posted.
        receiveStickyEvent(event)
    }
    
    /**
     * 接收粘性事件，子类可以重写此方法
     */
    open fun receiveStickyEvent(event: ActionMessage<*>) {
        // 默认实现为空，子类可以重写此方法
    }
}
