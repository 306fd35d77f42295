/*
 * Exposes the switch, subtitle and title views of cell_common_row. inflate attaches the layout to
 * parent and binds against parent, making parent the root. bind checks the three IDs in order and
 * throws NullPointerException naming the first missing view.
 */
package com.ralnevik.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralnevik.common.R;

import java.util.Objects;

public final class CellCommonRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchMaterial switchRowSwitch;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private CellCommonRowBinding(@NonNull View rootView, @NonNull SwitchMaterial switchRowSwitch,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchRowSwitch = switchRowSwitch;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The attaching inflate and the bind on parent both need parent, so null is rejected up front.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.cell_common_row, parent);
    return bind(parent);
  }

  @NonNull
  public static CellCommonRowBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block with id set to the missing view.
    missingId: {
      id = R.id.switch_row_switch;
      SwitchMaterial switchRowSwitch = rootView.findViewById(id);
      if (switchRowSwitch == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CellCommonRowBinding(rootView, switchRowSwitch, tvSubtitle, tvTitle);
    }
    // Example: if tv_subtitle is absent, its name is reported and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
