/*
 * Gives typed access to the views of the fragment_motto_add_or_edit layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by ID, wraps the
 * included widget_motto subtree in a WidgetMottoBinding, and hands them all to the private
 * constructor. If any lookup comes back empty, bind throws a NullPointerException naming that ID,
 * so an instance never holds a null view reference. All fields are final, so each instance stays
 * tied to the one view tree it was built from.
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
import com.evdavex.mojito.widget.pkg.view.config.ConfigSwitchView;
import com.ralnevik.common.view.RowInfoView;

@SuppressWarnings("all")
public final class FragmentMottoAddOrEditBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConfigSliderView cardBgAlpha;

  @NonNull
  public final ConfigSliderView cardFontScale;

  @NonNull
  public final ConfigSwitchView cardShowAuthorInfo;

  @NonNull
  public final ConfigColorPreviewView cardTextColorPreview;

  @NonNull
  public final FloatingActionButton fabSave;

  @NonNull
  public final RowInfoView rivAuthorInfo;

  @NonNull
  public final RowInfoView rivContent;

  @NonNull
  public final RecyclerView rvColorSelector;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This is a nested binding, not a view: it wraps the included widget_motto subtree, and that
   * subtree's children are reached through it.
   */
  @NonNull
  public final WidgetMottoBinding widgetMotto;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * has returned a view.
   */
  private FragmentMottoAddOrEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfigSliderView cardBgAlpha, @NonNull ConfigSliderView cardFontScale,
      @NonNull ConfigSwitchView cardShowAuthorInfo,
      @NonNull ConfigColorPreviewView cardTextColorPreview, @NonNull FloatingActionButton fabSave,
      @NonNull RowInfoView rivAuthorInfo, @NonNull RowInfoView rivContent,
      @NonNull RecyclerView rvColorSelector, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvTitle, @NonNull WidgetMottoBinding widgetMotto) {
    this.rootView = rootView;
    this.cardBgAlpha = cardBgAlpha;
    this.cardFontScale = cardFontScale;
    this.cardShowAuthorInfo = cardShowAuthorInfo;
    this.cardTextColorPreview = cardTextColorPreview;
    this.fabSave = fabSave;
    this.rivAuthorInfo = rivAuthorInfo;
    this.rivContent = rivContent;
    this.rvColorSelector = rvColorSelector;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.widgetMotto = widgetMotto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMottoAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a parent; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMottoAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own top view rather than the
    // parent, which bind needs for its cast; the parent still lets the inflater give that view
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_motto_add_or_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMottoAddOrEditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported below.
    int id;
    // Lookups run in field order, so if several views are absent only the first in this order is
    // reported; id is declared outside the block so its last value survives the break.
    missingId: {
      id = R.id.card_bg_alpha;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; a view of another class under this ID throws ClassCastException at this assignment
      // instead.
      ConfigSliderView cardBgAlpha = rootView.findViewById(id);
      if (cardBgAlpha == null) {
        break missingId;
      }

      id = R.id.card_font_scale;
      ConfigSliderView cardFontScale = rootView.findViewById(id);
      if (cardFontScale == null) {
        break missingId;
      }

      id = R.id.card_show_author_info;
      ConfigSwitchView cardShowAuthorInfo = rootView.findViewById(id);
      if (cardShowAuthorInfo == null) {
        break missingId;
      }

      id = R.id.card_text_color_preview;
      ConfigColorPreviewView cardTextColorPreview = rootView.findViewById(id);
      if (cardTextColorPreview == null) {
        break missingId;
      }

      id = R.id.fab_save;
      FloatingActionButton fabSave = rootView.findViewById(id);
      if (fabSave == null) {
        break missingId;
      }

      id = R.id.riv_author_info;
      RowInfoView rivAuthorInfo = rootView.findViewById(id);
      if (rivAuthorInfo == null) {
        break missingId;
      }

      id = R.id.riv_content;
      RowInfoView rivContent = rootView.findViewById(id);
      if (rivContent == null) {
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

      id = R.id.widget_motto;
      // Held as a plain View because only the nested binding built from it is stored.
      View widgetMotto = rootView.findViewById(id);
      if (widgetMotto == null) {
        break missingId;
      }
      // Runs only once every earlier lookup has succeeded; anything WidgetMottoBinding.bind throws
      // passes straight out of this method and skips the ID report below.
      WidgetMottoBinding binding_widgetMotto = WidgetMottoBinding.bind(widgetMotto);

      // The cast requires the layout's top view to be a ConstraintLayout; any other root throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentMottoAddOrEditBinding((ConstraintLayout) rootView, cardBgAlpha,
          cardFontScale, cardShowAuthorInfo, cardTextColorPreview, fabSave, rivAuthorInfo, rivContent,
          rvColorSelector, toolbar, tvTitle, binding_widgetMotto);
    }
    // getResourceName gives the full name, such as "com.evdavex.mojito.widget.pkg:id/fab_save", so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
