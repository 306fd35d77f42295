/*
 * Gives typed access to the fragment_poetry layout. It has the same card, fab_save,
 * color-selector, toolbar and title views as the motto edit layout, but no RowInfoView fields,
 * plus an included widget_poetry subtree. inflate builds the tree and passes its root to bind.
 * bind looks each child up by ID in field order, wraps widget_poetry in a WidgetPoetryBinding, and
 * passes everything to the private constructor. A failed lookup ends in a NullPointerException
 * naming the ID, so no instance is made with a null view.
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

@SuppressWarnings("all")
public final class FragmentPoetryBinding implements ViewBinding {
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
  public final RecyclerView rvColorSelector;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A nested binding over the included widget_poetry view; that subtree's children are reached
   * through it.
   */
  @NonNull
  public final WidgetPoetryBinding widgetPoetry;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private FragmentPoetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfigSliderView cardBgAlpha, @NonNull ConfigSliderView cardFontScale,
      @NonNull ConfigSwitchView cardShowAuthorInfo,
      @NonNull ConfigColorPreviewView cardTextColorPreview, @NonNull FloatingActionButton fabSave,
      @NonNull RecyclerView rvColorSelector, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvTitle, @NonNull WidgetPoetryBinding widgetPoetry) {
    this.rootView = rootView;
    this.cardBgAlpha = cardBgAlpha;
    this.cardFontScale = cardFontScale;
    this.cardShowAuthorInfo = cardShowAuthorInfo;
    this.cardTextColorPreview = cardTextColorPreview;
    this.fabSave = fabSave;
    this.rvColorSelector = rvColorSelector;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.widgetPoetry = widgetPoetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's top view, which bind casts; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_poetry, parent, false);
    // A true flag with a null parent throws from addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoetryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported below.
    int id;
    // When several views are absent, only the first in this lookup order is named, because id
    // holds the value of the lookup that broke out.
    missingId: {
      id = R.id.card_bg_alpha;
      // A view found under this ID but of another class throws ClassCastException at this
      // assignment rather than yielding null.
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

      id = R.id.widget_poetry;
      // Kept as a plain View; only the binding built from it is stored.
      View widgetPoetry = rootView.findViewById(id);
      if (widgetPoetry == null) {
        break missingId;
      }
      // Failures inside WidgetPoetryBinding.bind are not caught here, so they leave this method as
      // they are instead of going through the ID report below.
      WidgetPoetryBinding binding_widgetPoetry = WidgetPoetryBinding.bind(widgetPoetry);

      // Requires the root to be a ConstraintLayout; otherwise ClassCastException is thrown, after
      // all nine lookups have passed.
      return new FragmentPoetryBinding((ConstraintLayout) rootView, cardBgAlpha, cardFontScale,
          cardShowAuthorInfo, cardTextColorPreview, fabSave, rvColorSelector, toolbar, tvTitle,
          binding_widgetPoetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
