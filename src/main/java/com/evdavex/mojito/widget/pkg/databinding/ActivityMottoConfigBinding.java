/*
 * View binding for the motto config layout, holding only its root container. The inflate overloads
 * build the tree and pass it to bind to be wrapped.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

/**
 * R.layout.activity_motto_config: its root is the NavHostFragment whose graph starts at MottoFragment.
 */
public final class ActivityMottoConfigBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityMottoConfigBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMottoConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMottoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; attaching follows and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_motto_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMottoConfigBinding bind(@NonNull View rootView) {
    // A root that is not a FragmentContainerView makes this cast throw ClassCastException.
    return new ActivityMottoConfigBinding((FragmentContainerView) rootView);
  }
}
