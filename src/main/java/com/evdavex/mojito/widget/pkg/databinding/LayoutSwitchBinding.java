/*
 * Binds a label and a switch from the layout_switch layout to typed fields, so callers skip
 * repeated view lookups. inflate adds the layout's views straight into a parent supplied by the
 * caller and then runs bind on that parent, so the binding's root is the parent itself. bind can
 * also be used alone on any view tree that already holds both views.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evdavex.mojito.widget.pkg.R;

import java.util.Objects;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final SwitchMaterial widgetSwitch;

  /**
   * Private, so instances come only from bind, which has already checked both children for null.
   */
  private LayoutSwitchBinding(@NonNull View rootView, @NonNull AppCompatTextView tvName,
      @NonNull SwitchMaterial widgetSwitch) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.widgetSwitch = widgetSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just looked up, so a break lets the message below name the first view
    // that was not found.
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.widget_switch;
      SwitchMaterial widgetSwitch = rootView.findViewById(id);
      if (widgetSwitch == null) {
        break missingId;
      }

      return new LayoutSwitchBinding(rootView, tvName, widgetSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so both lookups in bind must
    // search parent rather than a separate inflated root.
    inflater.inflate(R.layout.layout_switch, parent);
    return LayoutSwitchBinding.bind(parent);
  }
}
