package com.evdavex.mojito.widget.pkg.app

import androidx.lifecycle.viewModelScope

import com.evdavex.mojito.mvvm.BaseNoStateViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseWidgetViewModel<T> : BaseNoStateViewModel() {
    val revision: MutableStateFlow<Int> = MutableStateFlow(0)
    /** Inserts and returns an example item; run by [refresh] when nothing is loaded. */
    abstract suspend fun addDefaultData(): T
    abstract fun deleteData()
    abstract fun hasChanges(): Boolean
    abstract fun initDataList()
    abstract fun resetToDefaults()
    abstract fun saveData()
    abstract fun setEditData(data: T)

    /**
     * Returns a snapshot, so later changes to items don't show in the returned list.
     */
    val itemsCopy: List<T>
        get() = items.toList()

    val revisionFlow: StateFlow<Int> = revision
    val items: MutableList<T> = mutableListOf<T>()

    fun refresh(){
        // Load once when nothing is cached, otherwise bump the revision so observers redraw
        if (items.isEmpty()) {
            viewModelScope.launch(Dispatchers.IO) { addDefaultData() }
        } else {
            // The value must change, because StateFlow ignores an assignment of an equal value and
            // observers would not be notified.
            revision.value = revision.value + 1
        }
    }
}
