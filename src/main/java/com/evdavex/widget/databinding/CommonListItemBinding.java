/*
 * Holds typed references to the six views of common_list_item. inflate adds the layout's views
 * straight into parent and binds against parent, so parent becomes the root. bind looks up each
 * view by ID in a fixed order and throws NullPointerException naming the first ID it cannot find.
 */
package com.evdavex.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evdavex.widget.R;

import java.util.Objects;

public final class CommonListItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flAccessory;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTipsDot;

  @NonNull
  public final AppCompatImageView ivTipsNew;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private CommonListItemBinding(@NonNull View rootView, @NonNull FrameLayout flAccessory,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivTipsDot,
      @NonNull AppCompatImageView ivTipsNew, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAccessory = flAccessory;
    this.ivIcon = ivIcon;
    this.ivTipsDot = ivTipsDot;
    this.ivTipsNew = ivTipsNew;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the two-argument inflate attaches the layout to it, and bind then
    // searches parent itself.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.common_list_item, parent);
    // getRoot will return parent, not a view from the layout.
    return bind(parent);
  }

  @NonNull
  public static CommonListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's ID. Only a complete set
    // reaches the constructor.
    missingId: {
      id = R.id.fl_accessory;
      FrameLayout flAccessory = rootView.findViewById(id);
      if (flAccessory == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tips_dot;
      AppCompatImageView ivTipsDot = rootView.findViewById(id);
      if (ivTipsDot == null) {
        break missingId;
      }

      id = R.id.iv_tips_new;
      AppCompatImageView ivTipsNew = rootView.findViewById(id);
      if (ivTipsNew == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonListItemBinding(rootView, flAccessory, ivIcon, ivTipsDot, ivTipsNew,
          tvDetail, tvTitle);
    }
    // Names the first missing view. If iv_icon is absent, the search stops there and tv_detail and
    // tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
