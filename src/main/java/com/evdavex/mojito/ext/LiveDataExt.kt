package com.evdavex.mojito.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Read-only view of this LiveData. */
fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this
