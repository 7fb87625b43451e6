package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.torvalio.dream.R

/**
 * The prompt the home tab shows for a share code found on the clipboard: a message with 取消 and
 * 前往, each handed to [onButton] (true for 前往); the caller decides what they do.
 */
open class TipDialog(private val message: String, private val onButton: ((TipDialog, Boolean) -> Unit)?) : DialogFragment() {
    interface Listener {
        fun onCancel(dialog: TipDialog?)
        fun onConfirm(dialog: TipDialog?)
    }

    /** The prompt of a card-turning share code. */
    constructor(activity: FragmentActivity?, listener: Listener) :
        this("检测到好友分享的翻卡口令，是否前往翻卡？", { dialog, confirm -> if (confirm) listener.onConfirm(dialog) else listener.onCancel(dialog) })

    /** The framework's constructor for a copy it restores after a rotation or a process restore. */
    constructor() : this("", null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog)
        // A restored copy has no message or listener, so it closes itself.
        if (onButton == null) {
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_share_code, container, false).apply {
            findViewById<TextView>(R.id.tv_content).text = message
            findViewById<View>(R.id.tv_cancel).setOnClickListener { onButton?.invoke(this@TipDialog, false) }
            findViewById<View>(R.id.tv_confirm).setOnClickListener { onButton?.invoke(this@TipDialog, true) }
        }
}
