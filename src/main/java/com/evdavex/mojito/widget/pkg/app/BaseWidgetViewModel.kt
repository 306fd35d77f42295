package com.evdavex.mojito.widget.pkg.app

import androidx.lifecycle.viewModelScope

import com.evdavex.mojito.mvvm.BaseNoStateViewModel

import h.a.x0

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

abstract class BaseWidgetViewModel<T> : BaseNoStateViewModel() {
    val revision: MutableStateFlow<Int> = MutableStateFlow(0)
    abstract suspend fun loadData(): T

    /**
     * Returns a snapshot, so later changes to items don't show in the returned list.
     */
    fun getItemsCopy(): List<T> {
        return items.toList()
    }

    val revisionFlow: StateFlow<Int> = revision
    val items: MutableList<T> = mutableListOf<T>()

    fun refresh(){
        // Load once when nothing is cached, otherwise bump the revision so observers redraw
        if (items.isEmpty()) {
            viewModelScope.launch(x0.b()) { loadData() }
        } else {
            // The value must change, because StateFlow ignores an assignment of an equal value and
            // observers would not be notified.
            revision.value = revision.value + 1
        }
    }
}
