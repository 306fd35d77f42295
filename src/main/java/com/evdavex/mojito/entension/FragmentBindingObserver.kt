/*
 * Clears a FragmentBindingDelegate's binding once the observed lifecycle reaches ON_DESTROY.
 */
package com.evdavex.mojito.entension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import library.mojito.core.binding.FragmentBindingDelegate

/**
 *
 * @description 生命周期观察者
 */
internal class FragmentBindingObserver : LifecycleObserver {

    /**
     * Must be assigned before ON_DESTROY fires, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var delegate: FragmentBindingDelegate<*>


    @OnLifecycleEvent (Lifecycle.Event.ON_DESTROY)
    fun onDestroyView (){
        delegate.binding = null//视图销毁时释放绑定
    }

}
