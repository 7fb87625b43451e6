/*
 * Shows a centered confirmation dialog that, on confirm, broadcasts an ActionMessage carrying the
 * caller's eventCode and list position through EventDispatcher. The actual deletion is left to
 * whoever handles that code; cancel just dismisses.
 */
package com.torvalio.dream.mine.address

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.torvalio.dream.R
import unnamed.ActionMessage
import unnamed.EventDispatcher
import unnamed.WindowWarnBinding
import unnamed.setThrottledClickListener

@SuppressLint("ViewConstructor")
class DeletePopup @JvmOverloads constructor(
    context: Context,
    private val eventCode: Int = 0,
    private val position: Int = 0
) : CenterPopupView(context) {

    private lateinit var binding: WindowWarnBinding

    override fun getMaxWidth(): Int {
        // The width is capped at 90% of the screen, e.g. a 1080 px wide screen gives 972.
        return (context.resources.displayMetrics.widthPixels * 0.9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_warn
    }

    override fun onCreate() {
        super.onCreate()
        binding = WindowWarnBinding.bind(popupImplView)
        binding.apply {
            tvCancel.setThrottledClickListener {
                dismiss()
            }
            tvConfirm.setThrottledClickListener {
                val message = ActionMessage<Any>().apply {
                    this.code = this@DeletePopup.eventCode
                    this.data = this@DeletePopup.position
                }
                EventDispatcher().dispatch(message)
                // The event is dispatched before the dialog starts its 300 ms delayed dismiss.
                delayDismiss(300)
            }
        }
    }
}
