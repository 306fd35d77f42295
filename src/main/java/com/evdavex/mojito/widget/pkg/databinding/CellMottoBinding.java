/*
 * View binding for a motto list cell whose FrameLayout root contains an included motto widget
 * layout. bind finds the include's root by its id and binds it with WidgetMottoBinding, so the
 * nested views are reached through widgetMotto.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

/**
 * R.layout.cell_motto: a list card holding the included widget_motto.
 */
public final class CellMottoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding of the included layout, not a single view.
   */
  @NonNull
  public final WidgetMottoBinding widgetMotto;

  private CellMottoBinding(@NonNull FrameLayout rootView, @NonNull WidgetMottoBinding widgetMotto) {
    this.rootView = rootView;
    this.widgetMotto = widgetMotto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMottoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cell_motto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMottoBinding bind(@NonNull View rootView) {
    View widgetMotto = rootView.findViewById(R.id.widget_motto);
    if (widgetMotto == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.widget_motto)));
    }
    // The included view is handed to WidgetMottoBinding.bind for its own lookups; a root that is
    // not a FrameLayout throws on the cast.
    return new CellMottoBinding((FrameLayout) rootView, WidgetMottoBinding.bind(widgetMotto));
  }
}
