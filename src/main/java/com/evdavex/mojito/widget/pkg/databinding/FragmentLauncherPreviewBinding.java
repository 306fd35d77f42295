/*
 * Holds typed references to the fragment_launcher_preview layout: a ConstraintLayout root with a
 * FloatingActionButton and a RecyclerView. Both inflate overloads funnel into bind, which finds
 * the two views by id, button first, and throws with the resource name of the first one it cannot
 * find.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdavex.mojito.widget.pkg.R;

public final class FragmentLauncherPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddLauncher;

  @NonNull
  public final RecyclerView rvLaunchers;

  private FragmentLauncherPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddLauncher, @NonNull RecyclerView rvLaunchers) {
    this.rootView = rootView;
    this.fabAddLauncher = fabAddLauncher;
    this.rvLaunchers = rvLaunchers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLauncherPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLauncherPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params without attaching; the view is added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_launcher_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLauncherPreviewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fab_add_launcher;
      FloatingActionButton fabAddLauncher = rootView.findViewById(id);
      if (fabAddLauncher == null) {
        break missingId;
      }

      // Reached only when fab_add_launcher was found, so a missing rv_launchers alone gives a
      // message naming rv_launchers.
      id = R.id.rv_launchers;
      RecyclerView rvLaunchers = rootView.findViewById(id);
      if (rvLaunchers == null) {
        break missingId;
      }

      return new FragmentLauncherPreviewBinding((ConstraintLayout) rootView, fabAddLauncher,
          rvLaunchers);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
