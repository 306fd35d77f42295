package com.evdavex.mojito.mvvm

/** Marker of a view model's state type. */
interface BaseState
