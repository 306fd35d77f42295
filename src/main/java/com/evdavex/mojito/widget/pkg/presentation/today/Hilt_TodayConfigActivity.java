/*
 * Injects the today config activity once its context is ready. The constructor registers a
 * context-available listener, and that listener calls inject. inject casts the activity component,
 * taken from a lazily created ActivityComponentManager, to TodayConfigActivityInjector and injects
 * the concrete TodayConfigActivity. The same manager backs generatedComponent and the view-model
 * factory.
 */
package com.evdavex.mojito.widget.pkg.presentation.today;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigActivity;

import today.di.TodayConfigActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TodayConfigActivity<VB extends ViewBinding> extends BaseWidgetConfigActivity<VB> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_TodayConfigActivity() {
    super();
    // Registered in the constructor so the listener exists before the activity's context becomes
    // available.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking over the volatile field creates a single manager even under
      // concurrent first calls.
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

  public void inject() {
    if (!injected) {
      // Set first, so repeat listener calls are no-ops and a failed injection is not retried.
      injected = true;
      TodayConfigActivityInjector injector = ((TodayConfigActivityInjector) generatedComponent());
      // Assumes the runtime object is a TodayConfigActivity and that the component implements the
      // injector interface.
      injector.injectTodayConfigActivity(UnsafeCasts.<TodayConfigActivity>unsafeCast(this));
    }
  }
}
