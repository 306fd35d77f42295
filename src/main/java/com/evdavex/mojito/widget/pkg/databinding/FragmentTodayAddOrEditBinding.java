/*
 * Gives typed access to the views of the fragment_today_add_or_edit layout, rooted in a
 * ConstraintLayout. inflate produces the root view and passes it to bind, which looks up ten
 * required children by ID in a fixed order and stops at the first missing one. That ID is turned
 * into a resource name for the exception message. The cell_preview child is not stored as a raw
 * view but wrapped in its own CellTodayBinding, so callers reach its inner views through
 * cellPreview. All fields are final and set once by the private constructor.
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

public final class FragmentTodayAddOrEditBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConfigSliderView cardBgAlpha;

	@NonNull
	public final ConfigColorPreviewView cardTextColorPreview;

	/**
	 * Nested binding for the included cell_preview layout, built in bind from the view found under
	 * that ID.
	 */
	@NonNull
	public final CellTodayBinding cellPreview;

	@NonNull
	public final FloatingActionButton fabSave;

	@NonNull
	public final RowInfoView rivName;

	@NonNull
	public final RowInfoView rivRepeatMode;

	@NonNull
	public final RowInfoView rivTargetTime;

	@NonNull
	public final RecyclerView rvColorSelector;

	@NonNull
	public final MaterialToolbar toolbar;

	@NonNull
	public final AppCompatTextView tvTitle;

	private FragmentTodayAddOrEditBinding(@NonNull ConstraintLayout rootView, @NonNull ConfigSliderView cardBgAlpha,
			@NonNull ConfigColorPreviewView cardTextColorPreview, @NonNull CellTodayBinding cellPreview,
			@NonNull FloatingActionButton fabSave, @NonNull RowInfoView rivName, @NonNull RowInfoView rivRepeatMode,
			@NonNull RowInfoView rivTargetTime, @NonNull RecyclerView rvColorSelector,
			@NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvTitle) {
		this.rootView = rootView;
		this.cardBgAlpha = cardBgAlpha;
		this.cardTextColorPreview = cardTextColorPreview;
		this.cellPreview = cellPreview;
		this.fabSave = fabSave;
		this.rivName = rivName;
		this.rivRepeatMode = rivRepeatMode;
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
	public static FragmentTodayAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root's layout attributes have no parent to produce
		// layout params from and the caller must attach the view itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTodayAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach false lets the inflater build layout params for the root
		// while leaving the add to the explicit addView below. A null parent combined with
		// attachToParent true throws at addView.
		View root = inflater.inflate(R.layout.fragment_today_add_or_edit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTodayAddOrEditBinding bind(@NonNull View rootView) {
		// Each required view is looked up in turn; on the first missing one, id names it.
		int id;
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
			View cellPreview = rootView.findViewById(id);
			if (cellPreview == null) {
				break missingId;
			}
			// The nested binding is built before the remaining lookups, so a failure inside
			// CellTodayBinding.bind surfaces before later IDs such as fab_save are checked.
			CellTodayBinding binding_cellPreview = CellTodayBinding.bind(cellPreview);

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

			id = R.id.riv_repeat_mode;
			RowInfoView rivRepeatMode = rootView.findViewById(id);
			if (rivRepeatMode == null) {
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

			// Casting requires the root to be a ConstraintLayout; otherwise ClassCastException is
			// thrown after every lookup has succeeded.
			return new FragmentTodayAddOrEditBinding((ConstraintLayout) rootView, cardBgAlpha, cardTextColorPreview,
					binding_cellPreview, fabSave, rivName, rivRepeatMode, rivTargetTime, rvColorSelector, toolbar,
					tvTitle);
		}
		// getResourceName turns the numeric ID into its package:type/name form for the message. It
		// throws Resources.NotFoundException if these resources do not know the ID.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
