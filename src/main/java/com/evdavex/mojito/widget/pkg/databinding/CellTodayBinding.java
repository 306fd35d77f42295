/*
 * Holds typed references to the cell_today layout: a RelativeLayout root and three TextViews. Both
 * inflate overloads end in bind, which finds the TextViews by id in a fixed order and builds the
 * holder only if all three are present; otherwise it throws, naming the first missing id.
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

public final class CellTodayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the cast root instead of looking it up by
   * id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTodayA;

  @NonNull
  public final TextView tvTodayQ;

  private CellTodayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvDate, @NonNull TextView tvTodayA, @NonNull TextView tvTodayQ) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvDate = tvDate;
    this.tvTodayA = tvTodayA;
    this.tvTodayQ = tvTodayQ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false keeps the
    // view detached until the step below adds it.
    View root = inflater.inflate(R.layout.cell_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTodayBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails this cast before any id is checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_today_a;
      TextView tvTodayA = rootView.findViewById(id);
      if (tvTodayA == null) {
        break missingId;
      }

      id = R.id.tv_today_q;
      TextView tvTodayQ = rootView.findViewById(id);
      if (tvTodayQ == null) {
        break missingId;
      }

      return new CellTodayBinding((RelativeLayout) rootView, rlContainer, tvDate, tvTodayA,
          tvTodayQ);
    }
    // For example, if tv_date is found but tv_today_a is not, id holds tv_today_a's id here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
