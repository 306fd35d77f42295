/*
 * Holds typed references to the fragment_main layout: a ConstraintLayout root holding an image
 * view, a RecyclerView and a text view. The two inflate overloads share one path through bind.
 * bind checks iv_menu, rv_widget_entry and tv_refresh_all_widget in that order, and either returns
 * the filled holder or throws with the resource name of the first id not found.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final RecyclerView rvWidgetEntry;

  @NonNull
  public final AppCompatTextView tvRefreshAllWidget;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenu, @NonNull RecyclerView rvWidgetEntry,
      @NonNull AppCompatTextView tvRefreshAllWidget) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rvWidgetEntry = rvWidgetEntry;
    this.tvRefreshAllWidget = tvRefreshAllWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the view is attached only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_menu;
      AppCompatImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rv_widget_entry;
      RecyclerView rvWidgetEntry = rootView.findViewById(id);
      if (rvWidgetEntry == null) {
        break missingId;
      }

      id = R.id.tv_refresh_all_widget;
      AppCompatTextView tvRefreshAllWidget = rootView.findViewById(id);
      if (tvRefreshAllWidget == null) {
        break missingId;
      }

      // Built only after every lookup succeeds, so the holder never carries a null view.
      return new FragmentMainBinding((ConstraintLayout) rootView, ivMenu, rvWidgetEntry,
          tvRefreshAllWidget);
    }
    // If iv_menu and tv_refresh_all_widget are both absent, only iv_menu is reported, since the
    // first break ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
