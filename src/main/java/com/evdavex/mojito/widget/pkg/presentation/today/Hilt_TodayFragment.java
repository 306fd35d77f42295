/*
 * Adds Hilt injection to the today fragment. Attaching wraps the host context through
 * ensureContext, then injectIfNeeded casts the fragment component to TodayFragmentInjector and
 * injects the concrete TodayFragment. A single lazily built FragmentComponentManager, guarded by
 * componentManagerLock, serves generatedComponent, injection and the view-model factory.
 * getContext and the layout inflater share the same wrapped context.
 */
package com.evdavex.mojito.widget.pkg.presentation.today;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.app.BaseWidgetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import today.di.TodayFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TodayFragment<VB extends ViewBinding> extends BaseWidgetFragment<VB> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * Taken from FragmentGetContextFix for the base context. If true, getContext returns the
   * existing wrapper even after super.getContext() goes null.
   */
  public boolean usesGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one pass, although both onAttach overloads reach injectIfNeeded.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !usesGetContextFix) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The lock plus the repeated null check let only one thread create the manager. The volatile
      // field publishes it to the others.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void ensureContext() {
    if (componentContext == null) {
      // Computed once. Later attaches reuse this wrapper, so onAttach(Activity) checks that the
      // activity still matches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Flag flips before the injector runs, so an exception here leaves the fragment marked
      // injected.
      injected = true;
      TodayFragmentInjector injector = ((TodayFragmentInjector) generatedComponent());
      injector.injectTodayFragment(UnsafeCasts.<TodayFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects reattaching to a different activity once a wrapper exists. For a first attach,
    // wrappedContext is null and the check passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }
}
