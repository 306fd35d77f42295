package com.evdavex.mojito.mvvm

/** Listener a view model may hold for its state changes. */
interface BaseListener
