/*
 * Implements RecordDialog.ResultListener with an empty onResult, so every reported dialog result
 * is ignored.
 */
package com.app.turn_blind.activity

import android.app.Dialog
import unnamed.RecordDialog

class ConfirmDialogCallback : RecordDialog.ResultListener {
    override fun onResult(dialog: Dialog, value: String) {

    }
}
