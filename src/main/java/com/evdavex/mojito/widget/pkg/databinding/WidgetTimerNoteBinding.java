/*
 * Wraps the widget_timer_note layout, exposing two image views, four text views and the
 * RelativeLayout root, which also stands in as the container. Both inflate overloads create the
 * tree from R.layout.widget_timer_note, optionally add it to a parent and pass it to bind. bind
 * resolves six children by ID in a fixed order and builds the binding only when all six exist;
 * otherwise it throws with the name of the first absent one.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

public final class WidgetTimerNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivInnerBg;

  /**
   * Same object as rootView, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDayCountOrProgress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private WidgetTimerNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivInnerBg, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvDayCountOrProgress, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivInnerBg = ivInnerBg;
    this.rlContainer = rlContainer;
    this.tvDayCountOrProgress = tvDayCountOrProgress;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTimerNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTimerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent, if any, only shapes the root's layout
    // parameters. Attaching happens explicitly below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.widget_timer_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTimerNoteBinding bind(@NonNull View rootView) {
    int id;
    // Six views are required, checked in the order iv_bg, iv_inner_bg, tv_day_count_or_progress,
    // tv_desc, tv_name, tv_time, so if tv_desc and tv_time are both missing the error names
    // tv_desc.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_inner_bg;
      ImageView ivInnerBg = rootView.findViewById(id);
      if (ivInnerBg == null) {
        break missingId;
      }

      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_day_count_or_progress;
      TextView tvDayCountOrProgress = rootView.findViewById(id);
      if (tvDayCountOrProgress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new WidgetTimerNoteBinding((RelativeLayout) rootView, ivBg, ivInnerBg, rlContainer,
          tvDayCountOrProgress, tvDesc, tvName, tvTime);
    }
    // Reached only through a break; id never refers to the container, because the container is the
    // cast root and needs no ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
