/*
 * Base for the widget module's view-binding fragments. It adds a check of whether the host is
 * MainActivity, and back navigation through the NavController that can first ask the user to
 * confirm dropping changes.
 */
package com.evdavex.mojito.widget.pkg.app

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import com.evdavex.mojito.base.BaseVBFragment
import com.evdavex.mojito.widget.pkg.MainActivity
import com.evdavex.mojito.widget.pkg.R

import com.blankj.utilcode.util.StringUtils
import com.evdavex.mojito.widget.pkg.util.showMessageDialog

abstract class BaseWidgetFragment<VB : ViewBinding> : BaseVBFragment<VB>() {
    fun isNotInMainActivity(): Boolean {
        return hostActivity !is MainActivity
    }

    fun navigateBack(userCheck: Boolean = false) {
        if (userCheck) {
            // With userCheck, the back-stack pop runs only inside the dialog's callback, so the
            // fragment stays if that callback never fires.
            showMessageDialog(
                null,
                StringUtils.getString(R.string.hint_confirm_to_drop_change),
                this.getString(R.string.edit_continue),
                this.getString(R.string.drop_change)
            ) { findNavController().popBackStack() }
        } else {
            findNavController().popBackStack()
        }
    }
}
