/*
 * Binds the slider and name text of layout_slider once that layout has been inflated into a given
 * parent. inflate attaches the contents to parent and then calls bind on parent, so the binding's
 * root is the caller's container rather than a view created here.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.evdavex.mojito.widget.pkg.R;

import java.util.Objects;

public final class LayoutSliderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutSliderBinding(@NonNull View rootView, @NonNull Slider slider,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.slider = slider;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches to parent, so no separate addView is
    // needed; its return value is not used.
    inflater.inflate(R.layout.layout_slider, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSliderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it.
    int id;
    missingId: {
      id = R.id.slider;
      Slider slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; rootView is stored as given, whatever its type.
      return new LayoutSliderBinding(rootView, slider, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
