/*
 * Gives typed access to the row's arrow image and two text views: bind looks each one up by id
 * under the given root and keeps that root for getRoot. The lookups run in a fixed order. The
 * first missing view stops binding with a NullPointerException naming its resource, so a layout
 * that drops or renames a view fails at bind time.
 */
package com.ralnevik.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralnevik.common.R;

/**
 * Binding of the merge layout layout_info_row: its root is the parent the layout was attached to.
 */
public final class LayoutInfoRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private LayoutInfoRowBinding(@NonNull View rootView, @NonNull ImageView ivArrowRight,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks out here, so the message names the first
    // view that is missing.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      return new LayoutInfoRowBinding(rootView, ivArrowRight, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
