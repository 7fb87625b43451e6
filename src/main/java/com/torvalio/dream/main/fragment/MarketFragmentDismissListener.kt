/*
 * Handles TipDialog buttons: both dismiss the dialog, confirm also opens TurnTappyActivity, and a
 * null dialog only skips the dismiss.
 */
package com.torvalio.dream.main.fragment

import com.tencent.qcloud.tuicore.TUICore
import unnamed.TipDialog

class MarketFragmentDismissListener :TipDialog.Listener {
    override fun onCancel(dialog: TipDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: TipDialog?) {
        dialog?.dismiss()
        TUICore.startActivity("TurnTappyActivity")
    }
}
