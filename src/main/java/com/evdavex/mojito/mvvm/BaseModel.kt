/*
 * Base class for lifecycle-aware models: once it is registered as an observer, onDestroy runs at
 * the owner's ON_DESTROY event, and every override must call super.
 */
package com.evdavex.mojito.mvvm

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

open class BaseModel : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @CallSuper
    open fun onDestroy() {

    }
}
