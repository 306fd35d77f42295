/*
 * View binding for a color cell. bind looks up the color ImageView inside the FrameLayout root and
 * fails at once if it is absent, so holders can use ivColor without null checks. This class has
 * only the three-argument inflate.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

public final class CellColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivColor;

  private CellColorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivColor) {
    this.rootView = rootView;
    this.ivColor = ivColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; attaching follows and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellColorBinding bind(@NonNull View rootView) {
    int id = R.id.iv_color;
    ImageView ivColor = rootView.findViewById(id);
    if (ivColor == null) {
      // The message names the missing view by its resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root must be a FrameLayout, or this cast throws.
    return new CellColorBinding((FrameLayout) rootView, ivColor);
  }
}
