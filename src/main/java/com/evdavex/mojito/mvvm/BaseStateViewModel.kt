/*
 * Binds the state type to BaseViewState, starting from a default BaseViewState().
 */
package com.evdavex.mojito.mvvm

abstract class BaseStateViewModel :
    BaseViewModel<BaseViewState, Any>(BaseViewState())
