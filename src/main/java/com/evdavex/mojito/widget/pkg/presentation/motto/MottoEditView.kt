/*
 * Full-screen popup for editing the text of the motto held by MottoViewModel. It fills the input
 * from mottoFlow's current value and puts the cursor at the end. Each text change is pushed back
 * through setMottoText, so there is no separate save step.
 */
package com.evdavex.mojito.widget.pkg.presentation.motto

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.evdavex.mojito.ext.onClick
import com.evdavex.mojito.ext.setOnTextChanged
import com.lxj.xpopup.impl.FullScreenPopupView
import com.evdavex.mojito.widget.pkg.R

class MottoEditView(context: Context, val mViewModel: MottoViewModel) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_motto_edit
    }

    override fun onCreate() {
        super.onCreate()
        val container = findViewById<View>(R.id.cl_container)
        // Tapping the outer container closes the popup, and edits already sent stay in the view
        // model.
        onClick(container) {
            dismiss()
        }
        // 输入框
        var etContent = findViewById<AppCompatEditText>(R.id.et_content)
        var content = mViewModel.mottoFlow.value.content
        etContent.setText(content)
        // Uses the length of the text just set, so the cursor lands after the last character and
        // the index stays in range.
        etContent.setSelection(content.length)
        setOnTextChanged(etContent) {
            mViewModel.setMottoText(it)
        }
    }
}
