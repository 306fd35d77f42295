/*
 * Gives typed access to layout_motto_edit, a ConstraintLayout with an edit field, a guideline and
 * a hint text. inflate creates the root and passes it to bind, which looks up these three children
 * by ID and throws naming the first one missing. clContainer is not looked up: bind takes it as
 * the root view itself, so clContainer and getRoot refer to the same ConstraintLayout.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

public final class LayoutMottoEditBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	
	@NonNull
	public final ConstraintLayout clContainer;
	
	@NonNull
	public final AppCompatEditText etContent;
	
	@NonNull
	public final Guideline guideline;
	
	@NonNull
	public final AppCompatTextView tvHint;
	
	private LayoutMottoEditBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout clContainer, @NonNull AppCompatEditText etContent,
			@NonNull Guideline guideline, @NonNull AppCompatTextView tvHint) {
		this.rootView = rootView;
		this.clContainer = clContainer;
		this.etContent = etContent;
		this.guideline = guideline;
		this.tvHint = tvHint;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LayoutMottoEditBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutMottoEditBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent provides layout params without attaching. The addView below attaches only on
		// request and throws if parent is null.
		View root = inflater.inflate(R.layout.layout_motto_edit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LayoutMottoEditBinding bind(@NonNull View rootView) {
		// Each required view is looked up in turn; on the first missing one, id names it.
		int id;
		missingId: {
			// Cast rather than looked up, so a root of another type throws ClassCastException here
			// before any ID is checked.
			ConstraintLayout clContainer = (ConstraintLayout) rootView;

			id = R.id.et_content;
			AppCompatEditText etContent = rootView.findViewById(id);
			if (etContent == null) {
				break missingId;
			}

			id = R.id.guideline;
			Guideline guideline = rootView.findViewById(id);
			if (guideline == null) {
				break missingId;
			}

			id = R.id.tv_hint;
			AppCompatTextView tvHint = rootView.findViewById(id);
			if (tvHint == null) {
				break missingId;
			}

			// rootView is cast again for the root field, giving the same object as clContainer.
			return new LayoutMottoEditBinding((ConstraintLayout) rootView, clContainer, etContent, guideline, tvHint);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
