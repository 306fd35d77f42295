/*
 * Wraps the single section header TextView of qmui_group_list_section_layout. inflate attaches the
 * layout to parent and binds against parent, so parent serves as root. bind throws
 * NullPointerException with the resource name if the header view is absent.
 */
package com.evdavex.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdavex.widget.R;

import java.util.Objects;

public final class QmuiGroupListSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView groupListSectionHeaderTextView;

  private QmuiGroupListSectionLayoutBinding(@NonNull View rootView,
      @NonNull TextView groupListSectionHeaderTextView) {
    this.rootView = rootView;
    this.groupListSectionHeaderTextView = groupListSectionHeaderTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QmuiGroupListSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate attaches the layout to parent, which is why parent must not be null.
    inflater.inflate(R.layout.qmui_group_list_section_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static QmuiGroupListSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; its absence goes straight to the exception below.
      id = R.id.group_list_section_header_textView;
      TextView groupListSectionHeaderTextView = rootView.findViewById(id);
      if (groupListSectionHeaderTextView == null) {
        break missingId;
      }

      return new QmuiGroupListSectionLayoutBinding(rootView, groupListSectionHeaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
