/*
 * Wraps the widget_motto layout, exposing its RelativeLayout root both through getRoot and as
 * background, together with a background ImageView and the author and motto text views. inflate
 * optionally attaches the new tree to a parent and then runs bind. bind checks iv_bg, tv_author
 * and tv_motto in that order.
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

public final class WidgetMottoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view as rootView, so changes made through either field affect one object.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvMotto;

  private WidgetMottoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
      @NonNull ImageView ivBg, @NonNull TextView tvAuthor, @NonNull TextView tvMotto) {
    this.rootView = rootView;
    this.background = background;
    this.ivBg = ivBg;
    this.tvAuthor = tvAuthor;
    this.tvMotto = tvMotto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMottoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_motto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMottoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the earliest is named: with iv_bg present but both text views gone, the message reports
    // tv_author.
    missingId: {
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_motto;
      TextView tvMotto = rootView.findViewById(id);
      if (tvMotto == null) {
        break missingId;
      }

      // Every field is non-null at this point, and nothing after construction checks them again.
      return new WidgetMottoBinding((RelativeLayout) rootView, background, ivBg, tvAuthor, tvMotto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
