/*
 * Base for MainFragment that performs Hilt field injection when the fragment attaches and makes
 * the fragment's Context and inflater carry its component. Both onAttach overloads build a wrapped
 * Context once through initContext. They then inject once through MainFragmentInjector, using the
 * lazily created FragmentComponentManager. getContext and onGetLayoutInflater expose that wrapper,
 * and the default ViewModel factory is routed through the fragment component.
 */
package com.evdavex.mojito.widget.pkg;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.note.widget.main.core.MainFragmentInjector;

import com.evdavex.mojito.base.BaseVBFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainFragment<VB extends ViewBinding> extends BaseVBFragment<VB> implements GeneratedComponentManager {
   /**
    * Created once in initContext from the host Context and reused afterwards. onAttach(Activity)
    * also uses it to check that a reattach targets the same activity.
    */
   public ContextWrapper contextWrapper;
   /**
    * Read from the host Context when the wrapper is made. When true, getContext keeps returning
    * the wrapper even after the host Context is gone.
    */
   public boolean disableGetContextFix;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With no host Context and the fix not disabled, null is returned, as for a detached
      // fragment. Otherwise the wrapper is built if needed and returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Wraps the inflater so that views inflated for this fragment see the fragment's wrapped
      // Context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initContext() {
      // Only the first call builds the wrapper, so later attaches keep the original one.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((MainFragmentInjector) this.generatedComponent()).injectMainFragment((MainFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // A wrapper left from an earlier attach must lead back to the same activity. A different
      // activity fails checkState rather than reusing a component tied to the old Context.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }
}
