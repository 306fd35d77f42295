/*
 * View binding for one launcher cell. bind finds the name TextView inside the FrameLayout root and
 * throws if the layout lacks it, so tvLauncherName is always set once the binding exists.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

/**
 * Holds typed views of R.layout.cell_launcher_preview: one launcher's name in the preview grid.
 */
public final class CellLauncherPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLauncherName;

  private CellLauncherPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLauncherName) {
    this.rootView = rootView;
    this.tvLauncherName = tvLauncherName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLauncherPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLauncherPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_launcher_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLauncherPreviewBinding bind(@NonNull View rootView) {
    // The lookup searches the whole tree under the root, not only its direct children.
    int id = R.id.tv_launcher_name;
    TextView tvLauncherName = rootView.findViewById(id);
    if (tvLauncherName == null) {
      // The resource name is resolved only on failure, for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws.
    return new CellLauncherPreviewBinding((FrameLayout) rootView, tvLauncherName);
  }
}
