/*
 * View binding for a timer-note card. The constructor resolves six views under the FrameLayout
 * root through one generic lookup helper, in field order, so a binding exists only when every view
 * is found. bind casts the root and builds the binding, and inflate adds the optional attach step.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

/**
 * R.layout.cell_timer_note: a list card (and the editor's preview) holding the widget_timer_note views.
 */
public final class CellTimerNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivInnerBg;

  @NonNull
  public final TextView tvDayCountOrProgress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private CellTimerNoteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.ivBg = find(rootView, R.id.iv_bg);
    this.ivInnerBg = find(rootView, R.id.iv_inner_bg);
    this.tvDayCountOrProgress = find(rootView, R.id.tv_day_count_or_progress);
    this.tvDesc = find(rootView, R.id.tv_desc);
    this.tvName = find(rootView, R.id.tv_name);
    this.tvTime = find(rootView, R.id.tv_time);
  }

  /**
   * T is inferred from the field being assigned, so no cast is written here; a view of the wrong
   * type throws ClassCastException at that assignment.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // The first missing id stops construction, so the views after it are not looked up.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTimerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_timer_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTimerNoteBinding bind(@NonNull View rootView) {
    // The root must be a FrameLayout, or this cast throws.
    return new CellTimerNoteBinding((FrameLayout) rootView);
  }
}
