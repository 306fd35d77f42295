/*
 * Relays lifecycle events from an owner to the held BaseModel, so the model is told when it is
 * destroyed.
 */
package com.evdavex.mojito.mvvm;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseModel_LifecycleAdapter implements GeneratedAdapter {

    public final BaseModel model;

    public BaseModel_LifecycleAdapter(BaseModel model) {
        this.model = model;
    }

    /**
     * Acts only when onAny is false and the event is ON_DESTROY. With a logger present, onDestroy
     * runs only if approveCall grants that method name.
     */
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                    this.model.onDestroy();
                }
            }
        }
    }
}
