/*
 * Wraps the widget_hitokoto layout, whose root is a RelativeLayout, exposing its background image,
 * author text and main text as typed fields. Callers either inflate the layout, optionally
 * attaching it to a parent, or hand an existing tree to bind. Both paths end in bind, which looks
 * up each child by ID and throws at once with the missing ID's resource name.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

public final class WidgetHitokotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Same object as the view returned by getRoot, because the layout's root also serves as the
   * container.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvHitokoto;

  private WidgetHitokotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAuthor,
      @NonNull TextView tvHitokoto) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.rlContainer = rlContainer;
    this.tvAuthor = tvAuthor;
    this.tvHitokoto = tvHitokoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHitokotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHitokotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // the root is added by hand below when attachToParent is set.
    View root = inflater.inflate(R.layout.widget_hitokoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHitokotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The container is cast rather than looked up because it is the root, so a root that is not
      // a RelativeLayout throws ClassCastException instead of the missing-view message.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_hitokoto;
      TextView tvHitokoto = rootView.findViewById(id);
      if (tvHitokoto == null) {
        break missingId;
      }

      return new WidgetHitokotoBinding((RelativeLayout) rootView, ivBg, rlContainer, tvAuthor,
          tvHitokoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
