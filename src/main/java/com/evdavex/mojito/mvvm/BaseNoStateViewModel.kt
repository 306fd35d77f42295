/*
 * Fixes the state type to the single NoState object and leaves the action type as Any.
 */
package com.evdavex.mojito.mvvm

/**
 * 无状态的ViewModel
 */
abstract class BaseNoStateViewModel :
    BaseViewModel<BaseNoStateViewModel.NoState, Any>(NoState) {
    object NoState : BaseState
}
