/*
 * Binds the delete and save texts of layout_save_and_delete after inflating that layout into a
 * caller's container. inflate attaches the layout's contents to parent and then binds parent, so
 * getRoot is that container and the lookups search its whole subtree.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

import java.util.Objects;

public final class LayoutSaveAndDeleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvSave;

  private LayoutSaveAndDeleteBinding(@NonNull View rootView, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveAndDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views go straight into it; a null parent throws
    // NullPointerException with the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_save_and_delete, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSaveAndDeleteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on the first missing one, id names it.
    int id;
    missingId: {
      // tv_delete is checked before tv_save, so if both are absent the message names tv_delete.
      id = R.id.tv_delete;
      AppCompatTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new LayoutSaveAndDeleteBinding(rootView, tvDelete, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
