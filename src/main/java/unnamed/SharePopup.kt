/*
 * Builds a bottom share panel in a focusable PopupWindow; each of its two share buttons sends the
 * page URL to WeChat through WeChatShareHelper, closes the panel and then reports the scene with a
 * bitmap of the activity's window.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.torvalio.dream.R

/** Shares a link to WeChat, to a friend or to the moments, from a panel at the bottom. */
class SharePopup(private val activity: Activity, private val url: String) {
    interface OnShareListener {
        /** Where it was shared ("微信好友" or "朋友圈"), and the picture of the page shared. */
        fun onResult(result: String, mBitmap: Bitmap)
    }

    private var listener: OnShareListener? = null
    private val view = LayoutInflater.from(activity).inflate(R.layout.layout_popup_share_invite, null)
    /**
     * Focusable, so the popup takes key input such as Back while shown.
     */
    private val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        view.findViewById<View>(R.id.tv_wechat).setOnClickListener { share("微信好友") }
        view.findViewById<View>(R.id.tv_moments).setOnClickListener { share("朋友圈") }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { popupWindow.dismiss() }
    }

    fun setOnShareListener(listener: OnShareListener) {
        this.listener = listener
    }

    fun showAtView(anchor: View, gravity: Int) {
        // CENTER_HORIZONTAL is always added, so Gravity.BOTTOM places the panel at the bottom,
        // centred, with no offset.
        popupWindow.showAtLocation(anchor, gravity or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun share(scene: String) {
        val page = activity.window.decorView
        WeChatShareHelper.getInstance().shareWebpage(page, scene, url, activity.getString(R.string.app_name), "邀请你一起来玩")
        popupWindow.dismiss()
        // The listener is called only when one is set and toBitmap returns a bitmap; the decor
        // view is captured after the panel is dismissed.
        ViewBitmapHelper.getInstance().toBitmap(page)?.let { listener?.onResult(scene, it) }
    }
}
