/*
 * Gives typed access to the fragment_timer_note_add_or_edit layout, including an included
 * cell_preview subtree wrapped in a CellTimerNoteBinding. inflate builds the tree and passes its
 * root to bind. bind looks each view up by ID and hands the results to the private constructor.
 * Unlike the other bindings here with a nested view, this one binds its nested subtree partway
 * through, before fab_save and the views after it are checked. A failed lookup ends in a
 * NullPointerException naming that ID.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdavex.mojito.widget.pkg.R;
import com.evdavex.mojito.widget.pkg.view.config.ConfigColorPreviewView;
import com.evdavex.mojito.widget.pkg.view.config.ConfigSliderView;
import com.ralnevik.common.view.RowInfoView;

@SuppressWarnings("all")
public final class FragmentTimerNoteAddOrEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfigSliderView cardBgAlpha;

  @NonNull
  public final ConfigColorPreviewView cardTextColorPreview;

  /**
   * A nested binding, not a view; the children of the included cell_preview subtree are reached
   * through it.
   */
  @NonNull
  public final CellTimerNoteBinding cellPreview;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final RowInfoView rivName;

  @NonNull
  public final RowInfoView rivStartTime;

  @NonNull
  public final RowInfoView rivTargetTime;

  @NonNull
  public final RecyclerView rvColorSelector;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after all ten lookups have returned a view.
   */
  private FragmentTimerNoteAddOrEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfigSliderView cardBgAlpha,
      @NonNull ConfigColorPreviewView cardTextColorPreview, @NonNull CellTimerNoteBinding cellPreview,
      @NonNull FloatingActionButton fabSave, @NonNull RowInfoView rivName,
      @NonNull RowInfoView rivStartTime, @NonNull RowInfoView rivTargetTime,
      @NonNull RecyclerView rvColorSelector, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardBgAlpha = cardBgAlpha;
    this.cardTextColorPreview = cardTextColorPreview;
    this.cellPreview = cellPreview;
    this.fabSave = fabSave;
    this.rivName = rivName;
    this.rivStartTime = rivStartTime;
    this.rivTargetTime = rivTargetTime;
    this.rvColorSelector = rvColorSelector;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerNoteAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerNoteAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own top view, as bind's cast needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_timer_note_add_or_edit, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerNoteAddOrEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported below.
    int id;
    // id keeps the value of the lookup that broke out, so with several views absent only the first
    // in this order is reported.
    missingId: {
      id = R.id.card_bg_alpha;
      ConfigSliderView cardBgAlpha = rootView.findViewById(id);
      if (cardBgAlpha == null) {
        break missingId;
      }

      id = R.id.card_text_color_preview;
      ConfigColorPreviewView cardTextColorPreview = rootView.findViewById(id);
      if (cardTextColorPreview == null) {
        break missingId;
      }

      id = R.id.cell_preview;
      // Found as a plain View, since only the binding built from it is stored.
      View cellPreview = rootView.findViewById(id);
      if (cellPreview == null) {
        break missingId;
      }
      // This runs before fab_save and the later views are looked up. An exception from
      // CellTimerNoteBinding.bind therefore leaves this method unchanged, even if one of those
      // later views is also absent, and the ID report below never runs.
      CellTimerNoteBinding binding_cellPreview = CellTimerNoteBinding.bind(cellPreview);

      id = R.id.fab_save;
      FloatingActionButton fabSave = rootView.findViewById(id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.riv_name;
      RowInfoView rivName = rootView.findViewById(id);
      if (rivName == null) {
        break missingId;
      }

      id = R.id.riv_start_time;
      RowInfoView rivStartTime = rootView.findViewById(id);
      if (rivStartTime == null) {
        break missingId;
      }

      id = R.id.riv_target_time;
      RowInfoView rivTargetTime = rootView.findViewById(id);
      if (rivTargetTime == null) {
        break missingId;
      }

      id = R.id.rv_color_selector;
      RecyclerView rvColorSelector = rootView.findViewById(id);
      if (rvColorSelector == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root throws ClassCastException here,
      // after every lookup and the nested bind have passed.
      return new FragmentTimerNoteAddOrEditBinding((ConstraintLayout) rootView, cardBgAlpha,
          cardTextColorPreview, binding_cellPreview, fabSave, rivName, rivStartTime, rivTargetTime,
          rvColorSelector, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
