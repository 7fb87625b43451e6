package unnamed

import androidx.fragment.app.FragmentActivity

/** The prompt of another user's free card-turning invitation found on the clipboard. */
class FreeTurnDialog(activity: FragmentActivity?, listener: OnActionListener?) : TipDialog(
    "好友邀请你免费翻卡，是否前往？",
    listener?.let { { dialog, confirm -> if (confirm) it.onConfirm(dialog as FreeTurnDialog) else it.onCancel(dialog as FreeTurnDialog) } }
) {
    /** The framework's constructor for a restored copy, which closes itself as TipDialog's does. */
    constructor() : this(null, null)

    interface OnActionListener {
        fun onCancel(dialog: FreeTurnDialog?)
        fun onConfirm(dialog: FreeTurnDialog?)
    }
}
