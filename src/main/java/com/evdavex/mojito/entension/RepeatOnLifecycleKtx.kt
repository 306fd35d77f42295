/*
 * Collects a flow in the owner's lifecycleScope. Collection restarts each time the lifecycle
 * re-enters the given state and is cancelled when it drops below that state.
 */
package com.evdavex.mojito.entension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.collectOnLifecycle(
    flow: Flow<T>,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend CoroutineScope.(T) -> Unit
) {
    lifecycleScope.launch {
        /**
         * 当Fragment视图处于STARTED 状态时，它会开始从传递的流中收集信息。
         * 当Fragment处于STOPPED 状态时，它会挂起收集
         * 当Fragment生命周期进入DESTROYED时，它会自动取消工作
         */

        repeatOnLifecycle (state) {
             // Each re-entry starts a fresh collect, so a cold flow replays from its beginning.
             flow.collect { action(it) }
        }
    }
}
