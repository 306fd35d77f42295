/*
 * Gives a view-binding config activity based on BaseWidgetConfigActivity Hilt injection. The
 * constructor registers a context-available listener. When that listener fires, injectActivity
 * fetches the component from a lazily built ActivityComponentManager, casts it to the
 * TimerNoteConfigActivityInjector from timer.di, and injects the TimerNoteConfigActivity subclass.
 * The injected flag makes this happen once per instance.
 */
package com.evdavex.mojito.widget.pkg.presentation.timer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigActivity;

import timer.di.TimerNoteConfigActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TimerNoteConfigActivity<VB extends ViewBinding> extends BaseWidgetConfigActivity<VB> implements GeneratedComponentManager {
    /**
     * component manager for this.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock for component manager instantiation.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Whether the injection already injected or not.
     */
    public boolean injected = false;

    /**
     * Registration happens at construction so the listener is present when the context first
     * becomes available; until then, injected fields are unset.
     */
    public Hilt_TimerNoteConfigActivity() {
        registerContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Default ViewModels pass through Hilt's activity factory, which gets the base default factory
     * as its delegate.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * The volatile field with a second null check under the lock ensures a single manager, even
     * under concurrent first calls.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a repeated context-available event returns early.
     */
    public void injectActivity() {
        if (!injected) {
            injected = true;
            TimerNoteConfigActivityInjector injector = (TimerNoteConfigActivityInjector) generatedComponent();
            injector.injectTimerNoteConfigActivity((TimerNoteConfigActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
