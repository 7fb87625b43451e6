/*
 * Calls the activity's showBox when the success dialog closes, which reloads the box state.
 */
package com.app.app_active_redbag.activity

import com.app.app_active_redbag.dialog.SuccessDialog

class ShowBoxCallback(val activity: NumRedbagActivity) : SuccessDialog.DismissListener {

    override fun onDismiss() {
        activity.showBox()
    }
}
