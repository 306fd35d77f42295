package com.evdavex.mojito.mvvm

/** The view state every view model publishes besides its own state. */
open class BaseViewState : BaseState
