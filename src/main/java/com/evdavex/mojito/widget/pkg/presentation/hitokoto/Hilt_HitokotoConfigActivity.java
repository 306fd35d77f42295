/*
 * Supplies HitokotoConfigActivity with its Hilt component and injects it once. The constructor
 * registers a context-available listener that calls inject(). inject() takes the component from
 * componentManager(), which builds one ActivityComponentManager on first use. It casts that
 * component to the generated injector and passes it this activity. The injected flag keeps later
 * callbacks from injecting again, and the default view-model factory is the parent's factory
 * wrapped by Hilt's DefaultViewModelFactories.
 */
package com.evdavex.mojito.widget.pkg.presentation.hitokoto;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.app.BaseWidgetConfigActivity;

import app.di.widget.presentation.hilt.injectors.hitokoto.HitokotoConfigActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base activity that injects its dependencies once a context is available.
 */
public abstract class Hilt_HitokotoConfigActivity<VB extends ViewBinding>
        extends BaseWidgetConfigActivity<VB>
        implements GeneratedComponentManager<Object> {
  /**
   * Assigned once under componentLock. Being volatile, it lets a thread that sees it non-null also
   * see the finished manager.
   */
  public volatile ActivityComponentManager component;

  public final Object componentLock = new Object();

  /**
   * Set before the injector runs, so any repeat call to inject() returns at once.
   */
  public boolean injected = false;

  public Hilt_HitokotoConfigActivity() {
    super();
    // Registering here, in the constructor, puts the listener in place before the activity
    // receives its context, so injection comes first.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager with double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((HitokotoConfigActivity_GeneratedInjector) generatedComponent()).injectHitokotoConfigActivity(
          (HitokotoConfigActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Injects dependencies as soon as a context becomes available.
  public final void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }
}
