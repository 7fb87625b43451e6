package unnamed

import androidx.fragment.app.FragmentActivity

/** The prompt of another user's free card-turning invitation found on the clipboard. */
class FreeTurnDialog(activity: FragmentActivity?, listener: OnActionListener) : TipDialog(
    "好友邀请你免费翻卡，是否前往？",
    { dialog, confirm -> if (confirm) listener.onConfirm(dialog as FreeTurnDialog) else listener.onCancel(dialog as FreeTurnDialog) }
) {
    interface OnActionListener {
        fun onCancel(dialog: FreeTurnDialog?)
        fun onConfirm(dialog: FreeTurnDialog?)
    }
}
