/*
 * Keeps at most one non-cancellable progress dialog: show does nothing while one is showing, and
 * dismiss closes the dialog and forgets it.
 */
package com.ui.loading.dialog

import android.app.Dialog
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils

/** One app-wide loading dialog over the top activity; main thread only. */
object LoadingUtils {
    private var dialog: Dialog? = null

    @JvmStatic
    fun show() {
        if (dialog?.isShowing == true) return
        // With no activity on top, nothing is shown and dialog keeps its old value.
        val activity = ActivityUtils.getTopActivity() ?: return
        dialog = AlertDialog.Builder(activity).setView(ProgressBar(activity)).setCancelable(false).show()
    }

    @JvmStatic
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
