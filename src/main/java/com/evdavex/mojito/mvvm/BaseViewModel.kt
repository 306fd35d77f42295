/*
 * Base ViewModel holding two pieces of UI state, a typed state and a shared BaseViewState. Each is
 * mirrored into a private MutableLiveData and exposed as LiveData. Writing either property goes
 * through an observable delegate that pushes the new value to its LiveData.
 */
package com.evdavex.mojito.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils
import com.evdavex.mojito.ext.toLiveData
import kotlin.properties.Delegates

abstract class BaseViewModel<ViewState : BaseState, ViewAction : Any>(
    initialState: ViewState
) : ViewModel() {

    /**
     * Starts empty: the initialState passed to the constructor is not published until state is
     * first assigned, so observers receive nothing before that.
     */
    private val mutableState: MutableLiveData<ViewState> = MutableLiveData()
    val stateLiveData: LiveData<ViewState> = mutableState.toLiveData()

    private val mutableViewState: MutableLiveData<BaseViewState> = MutableLiveData()
    val viewStateLiveData: LiveData<BaseViewState> = mutableViewState.toLiveData()

    // Every assigned state is published to its LiveData
    var state: ViewState by Delegates.observable(initialState) { _, oldValue, newValue ->
        mutableState.value = newValue
        if (newValue != oldValue)
            listener?.also {
                throw NullPointerException()
            }
    }

    var viewState: BaseViewState by Delegates.observable(BaseViewState()) { _, oldValue, newValue ->
        mutableViewState.value = newValue
        if (newValue != oldValue)
            listener?.also {
                throw NullPointerException()
            }
    }

    private var listener: BaseListener? = null

    override fun onCleared() {
        super.onCleared()
        // Logs the concrete subclass name when the ViewModel is cleared.
        LogUtils.i("onCleared - ${javaClass.canonicalName}")
    }
}
