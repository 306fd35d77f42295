/*
 * Wraps the fragment_launcher_edit layout, whose root is a FrameLayout and which exposes no child
 * views, so bind only checks the root for null and casts it.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

public final class FragmentLauncherEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLauncherEditBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_launcher_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherEditBinding bind(@NonNull View rootView) {
    // The only check here: a null root throws NullPointerException with the message rootView, and
    // a root that is not a FrameLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLauncherEditBinding((FrameLayout) rootView);
  }
}
