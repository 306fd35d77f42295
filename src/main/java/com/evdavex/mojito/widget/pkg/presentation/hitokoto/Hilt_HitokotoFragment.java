/*
 * Gives HitokotoFragment its Hilt component and injects it when attached. Both onAttach overloads
 * call initializeComponentContext() and then inject(). initializeComponentContext() wraps the host
 * context once and stores the FragmentGetContextFix flag. inject() takes the component from the
 * lazily built FragmentComponentManager and passes this fragment to the generated injector.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups through them reach this
 * fragment's component. The view-model factory is the parent's factory wrapped by Hilt.
 */
package com.evdavex.mojito.widget.pkg.presentation.hitokoto;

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

import app.di.widget.presentation.hilt.injectors.hitokoto.HitokotoFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment that injects its dependencies when attached.
 */
public abstract class Hilt_HitokotoFragment<V extends ViewBinding> extends BaseWidgetFragment<V>
    implements GeneratedComponentManager<Object> {
  /**
   * Built on the first attach and never replaced; later attaches reuse it, and the Activity
   * overload of onAttach checks that they match.
   */
  public ContextWrapper contextWrapper;

  /**
   * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the first context. When it is
   * true, getContext keeps returning the wrapper after the base context is gone.
   */
  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the injector call. AndroidX onAttach(Context) also calls onAttach(Activity), so
   * both overloads run on one attach, and this flag makes the second inject() do nothing.
   */
  public boolean injected = false;

  public Hilt_HitokotoFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Returns the component context wrapper, or null while the fragment has no context.
  @Override
  public Context getContext() {
    // For example, after detach super.getContext() is null: with the flag false this returns null,
    // and with it true the wrapper made at attach is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    // Also builds the wrapper if a base context exists but no attach callback has yet run here.
    initializeComponentContext();
    return contextWrapper;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the parent inflater's context rather than the host's, so views inflated through this
    // fragment resolve against its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach passes only if the stored wrapper leads to the same activity. Another
    // activity fails the check, because the wrapper and component are never rebuilt.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  /**
   * Called from both attach paths and from getContext. The null check lets only the first call
   * build the wrapper, so the flag reflects the first context.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((HitokotoFragment_GeneratedInjector) generatedComponent()).injectHitokotoFragment((HitokotoFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
