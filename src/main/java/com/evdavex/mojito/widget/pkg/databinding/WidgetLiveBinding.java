/*
 * Wraps the widget_live layout, exposing its root RelativeLayout as background along with a motto
 * TextView. Both inflate overloads end in bind, so the same ID check guards bindings built from
 * newly inflated trees and from existing ones.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

public final class WidgetLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView tvMotto;

  private WidgetLiveBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
      @NonNull TextView tvMotto) {
    this.rootView = rootView;
    this.background = background;
    this.tvMotto = tvMotto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false, because it is dereferenced only when
    // attaching.
    View root = inflater.inflate(R.layout.widget_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // background is the root cast to RelativeLayout, so a root of another type fails with
      // ClassCastException before any ID is checked.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.tv_motto;
      TextView tvMotto = rootView.findViewById(id);
      if (tvMotto == null) {
        break missingId;
      }

      return new WidgetLiveBinding((RelativeLayout) rootView, background, tvMotto);
    }
    // Reached only by a break when tv_motto was not found; getResourceName turns the int ID into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
