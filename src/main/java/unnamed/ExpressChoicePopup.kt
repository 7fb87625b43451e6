/*
 * Inflates the popup's layout once in the constructor and wires both of its buttons to one
 * handler. showAt then shows it full width and as tall as its content, at the gravity given.
 */
package unnamed

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.torvalio.dream.R

/**
 * Asks before leaving the app to track a parcel by its number: the tapped line's text and the
 * popup go to the listener, which dismisses it.
 */
class ExpressChoicePopup(activity: Activity) {
    interface OnChoiceListener {
        fun onChoice(result: String?, window: PopupWindow)
    }

    private var listener: OnChoiceListener? = null
    private val view: View = LayoutInflater.from(activity).inflate(R.layout.kddh_layout_popup, null)
    /**
     * The last argument makes the popup focusable, so the back key and taps outside it close it.
     */
    private val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        for (id in intArrayOf(R.id.tv_go, R.id.tv_cancel)) {
            view.findViewById<TextView>(id).setOnClickListener {
                // The button's own label is the result, so the listener tells the choices apart by
                // text. With no listener set, a tap does nothing and the popup stays open.
                listener?.onChoice((it as TextView).text.toString(), popupWindow)
            }
        }
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.animationStyle = R.style.PopupInputCardAnim
    }

    fun setOnChoiceListener(listener: OnChoiceListener) {
        this.listener = listener
    }

    fun showAt(anchor: View, gravity: Int) = popupWindow.showAtLocation(anchor, gravity, 0, 0)
}
