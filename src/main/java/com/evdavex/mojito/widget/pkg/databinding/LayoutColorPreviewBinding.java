/*
 * Binds the two views of layout_color_preview, an image preview and a name text, after inflate
 * adds that layout's contents to a caller-supplied parent. inflate then binds parent itself, so
 * getRoot returns the parent rather than a view created here.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evdavex.mojito.widget.pkg.R;

import java.util.Objects;

public final class LayoutColorPreviewBinding implements ViewBinding {
	@NonNull
	private final View rootView;
	
	@NonNull
	public final ShapeableImageView ivColorPreview;
	
	@NonNull
	public final AppCompatTextView tvName;
	
	private LayoutColorPreviewBinding(@NonNull View rootView,
			@NonNull ShapeableImageView ivColorPreview, @NonNull AppCompatTextView tvName) {
		this.rootView = rootView;
		this.ivColorPreview = ivColorPreview;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutColorPreviewBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		// There is no parentless overload because bind runs on the container the views were added
		// to; a null parent fails here with the message parent.
		Objects.requireNonNull(parent, "parent");
		inflater.inflate(R.layout.layout_color_preview, parent);
		// Lookups run on the parent's whole subtree, so other views with the same IDs already in
		// parent can be matched instead of the newly inflated ones.
		return bind(parent);
	}

	@NonNull
	public static LayoutColorPreviewBinding bind(@NonNull View rootView) {
		// Each required view is looked up in turn; on the first missing one, id names it.
		int id;
		missingId: {
			id = R.id.iv_color_preview;
			ShapeableImageView ivColorPreview = rootView.findViewById(id);
			if (ivColorPreview == null) {
				break missingId;
			}

			id = R.id.tv_name;
			AppCompatTextView tvName = rootView.findViewById(id);
			if (tvName == null) {
				break missingId;
			}

			return new LayoutColorPreviewBinding(rootView, ivColorPreview, tvName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
