/*
 * A LinearLayout fixed to vertical orientation, holding a lazily created sparse array of sections
 * whose size is reported as the section count.
 */
package com.evdavex.widget.grouplist

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.LinearLayout

/**
 * 分组布局
 */
class GroupListView : LinearLayout {
    private val mSections: SparseArray<Any> by lazy { SparseArray() }

    /**
     * Passes null attributes to the two-argument constructor, so vertical orientation is set on
     * both paths.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.orientation = LinearLayout.VERTICAL
    }

    fun getSectionCount(): Int {
        return mSections.size()
    }

    companion object
}
