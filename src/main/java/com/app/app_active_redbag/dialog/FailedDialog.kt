/*
 * Shows a centered popup whose layout id is supplied by the caller. In onCreate, the cancel row
 * and the tv_know button only dismiss the popup. Any listener set through setClickListener runs
 * from onDismiss, so it fires however the popup closes. The supplied layout must contain
 * ll_cancel, tv_know and tv_content for the lookups in onCreate.
 */
package com.app.app_active_redbag.dialog

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.app.app_active_redbag.R
import com.lxj.xpopup.core.CenterPopupView

class FailedDialog(
    context: Context,
    layoutId: Int
) : CenterPopupView(context) {

    private var clickListener: ClickListener? = null
    /**
     * Copied from the constructor argument in init and returned by getImplLayoutId, which the
     * popup uses to inflate its content.
     */
    private var layoutId = 0

    /**
     * Null until onCreate binds it, so callers can set text only after the popup is created.
     */
    var tv_content: TextView? = null

    init {
        this.layoutId = layoutId
    }

    // Binds the views of the popup layout
    override fun onCreate() {
        super.onCreate()
        findViewById<LinearLayout>(R.id.ll_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_know).setOnClickListener {
            dismiss()
        }
        tv_content = findViewById(R.id.tv_content)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs the optional listener each time the popup is dismissed. setClickListener returns this
        // so it can be chained.
        clickListener?.onClick()
    }

    override fun onShow() {
        super.onShow()
    }

    fun setClickListener(mClickListener: ClickListener): FailedDialog {
        this.clickListener = mClickListener
        return this
    }

    override fun getImplLayoutId(): Int {
        return layoutId
    }

    interface ClickListener {
        fun onClick()
    }

}
