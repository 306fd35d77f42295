/*
 * Gives typed access to layout_color_picker, a MaterialCardView holding a container, a color
 * picker view, a lightness slider and title, cancel and confirm texts. inflate creates the card
 * and passes it to bind, which finds six children by ID. If one is absent, bind reports it through
 * a NullPointerException carrying its resource name; otherwise it builds the binding. getRoot
 * returns the card, not the container.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.LightnessSlider;
import com.google.android.material.card.MaterialCardView;
import com.evdavex.mojito.widget.pkg.R;

public final class LayoutColorPickerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by ID under the card rather than being the root, so it is an inner child of rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LightnessSlider vLightnessSlider;

  private LayoutColorPickerBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ColorPickerView colorPickerView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle, @NonNull LightnessSlider vLightnessSlider) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.colorPickerView = colorPickerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vLightnessSlider = vLightnessSlider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the explicit addView below does the attaching, so
    // the same code serves both cases. It throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColorPickerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it.
    int id;
    missingId: {
      // cl_container is checked first, so if several views are missing the exception names this
      // one before any others.
      id = R.id.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_lightness_slider;
      LightnessSlider vLightnessSlider = rootView.findViewById(id);
      if (vLightnessSlider == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast; the six children passed after it follow
      // the lookup order.
      return new LayoutColorPickerBinding((MaterialCardView) rootView, clContainer, colorPickerView,
          tvCancel, tvConfirm, tvTitle, vLightnessSlider);
    }
    // getResourceName renders the int ID as a readable resource name. If the ID is unknown, it
    // throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
