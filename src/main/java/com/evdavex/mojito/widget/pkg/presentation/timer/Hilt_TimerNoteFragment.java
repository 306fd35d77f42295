/*
 * Adds Hilt injection to a view-binding fragment based on BaseWidgetFragment. Attaching first
 * wraps the host context, then casts the component from a lazily built FragmentComponentManager to
 * TimerNoteFragmentInjector from timer.di and injects the TimerNoteFragment subclass. Both
 * onAttach overloads run this sequence, and the componentContext and injected fields let each step
 * happen only once. getContext and the layout inflater return the wrapper rather than the base
 * context.
 */
package com.evdavex.mojito.widget.pkg.presentation.timer;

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

import timer.di.TimerNoteFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TimerNoteFragment<VB extends ViewBinding> extends BaseWidgetFragment<VB> implements GeneratedComponentManager {
    /**
     * Wrapper bound to this fragment; it is null until the first initializeContext and is then
     * kept, including across reattaches.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after detach instead of null.
     */
    public boolean contextInjected;
    /**
     * component manager for this.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for component manager instantiation.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Whether the injection already injected or not.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Before any attach, both checks hold and null is returned; once a base context exists, or
     * contextInjected is true, the wrapper is returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initializeContext();
        injectFragment();
    }

    /**
     * Rewraps the inflater so views inflated for this fragment get a context tied to the fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking on a volatile field: one manager per instance, with no lock taken
     * after it exists.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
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

    public final void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is flipped first, so the other onAttach overload and any later call skip injection.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            TimerNoteFragmentInjector injector = (TimerNoteFragmentInjector) generatedComponent();
            injector.injectTimerNoteFragment((TimerNoteFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Capturing componentContext before initializeContext distinguishes a first attach, where it
     * is null and passes, from a reattach, which must find the same activity.
     */
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;

        // The fragment must stay with the activity it was first attached to.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        initializeContext();
        injectFragment();
    }
}
