/*
 * Holds typed references to the fragment_hitokoto screen: two ConfigSliderViews, a
 * ConfigSwitchView, a ConfigColorPreviewView, a RecyclerView, a MaterialToolbar, a title text
 * view, a FloatingActionButton and an embedded layout. bind looks up nine ids in a fixed order and
 * stops at the first missing one, throwing with its resource name. The embedded widget_hitokoto
 * view is not kept as a plain View. Instead it is passed to WidgetHitokotoBinding.bind, so callers
 * reach its inner views through widgetHitokoto followed by that binding's own fields.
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

public final class FragmentHitokotoBinding implements ViewBinding {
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
   * A nested binding rather than a view; its root is the widget_hitokoto view found inside this
   * layout.
   */
  @NonNull
  public final WidgetHitokotoBinding widgetHitokoto;

  private FragmentHitokotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConfigSliderView cardBgAlpha, @NonNull ConfigSliderView cardFontScale,
      @NonNull ConfigSwitchView cardShowAuthorInfo,
      @NonNull ConfigColorPreviewView cardTextColorPreview,
      @NonNull FloatingActionButton fabSave, @NonNull RecyclerView rvColorSelector,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvTitle,
      @NonNull WidgetHitokotoBinding widgetHitokoto) {
    this.rootView = rootView;
    this.cardBgAlpha = cardBgAlpha;
    this.cardFontScale = cardFontScale;
    this.cardShowAuthorInfo = cardShowAuthorInfo;
    this.cardTextColorPreview = cardTextColorPreview;
    this.fabSave = fabSave;
    this.rvColorSelector = rvColorSelector;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.widgetHitokoto = widgetHitokoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHitokotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHitokotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent cannot reach
    // addView successfully, so a parent is required in that case.
    View root = inflater.inflate(R.layout.fragment_hitokoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHitokotoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest, for example card_bg_alpha before toolbar.
      id = R.id.card_bg_alpha;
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

      id = R.id.widget_hitokoto;
      // Looked up as a plain View because it is the root of another layout, whose binding is built
      // next.
      View widgetHitokoto = rootView.findViewById(id);
      if (widgetHitokoto == null) {
        break missingId;
      }
      // This method checks only that the widget_hitokoto root is present; its inner views are
      // resolved by WidgetHitokotoBinding.bind.
      WidgetHitokotoBinding binding_widgetHitokoto = WidgetHitokotoBinding.bind(widgetHitokoto);

      // The root cast comes last, after all nine lookups have passed.
      return new FragmentHitokotoBinding((ConstraintLayout) rootView, cardBgAlpha, cardFontScale,
          cardShowAuthorInfo, cardTextColorPreview, fabSave, rvColorSelector, toolbar, tvTitle,
          binding_widgetHitokoto);
    }
    // Reached only through a break, so id is the last id assigned, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
