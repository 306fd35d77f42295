/*
 * Gives typed access to the views of the fragment_timer_note_picker layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * the list, toolbar and title by ID, throws if any is absent, and otherwise builds the binding
 * from them. The fields are set once in the private constructor and are final, so a binding never
 * points at other views later.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.evdavex.mojito.widget.pkg.R;

public final class FragmentTimerNotePickerBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;
	
	@NonNull
	public final RecyclerView rvList;
	
	@NonNull
	public final MaterialToolbar toolbar;
	
	@NonNull
	public final AppCompatTextView tvTitle;
	
	private FragmentTimerNotePickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
			@NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvTitle) {
		this.rootView = rootView;
		this.rvList = rvList;
		this.toolbar = toolbar;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTimerNotePickerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTimerNotePickerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed even when not attaching so the inflater can build layout params for
		// the root from it. The add happens in the explicit addView below, so attachToParent true
		// with a null parent throws NullPointerException there.
		View root = inflater.inflate(R.layout.fragment_timer_note_picker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTimerNotePickerBinding bind(@NonNull View rootView) {
		// Each required view is looked up in turn; on the first missing one, id names it.
		int id;
		missingId: {
			id = R.id.rv_list;
			RecyclerView rvList = rootView.findViewById(id);
			if (rvList == null) {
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

			// The cast expects the layout root itself to be a LinearLayout; any other root type
			// throws ClassCastException here, after all three lookups have succeeded.
			return new FragmentTimerNotePickerBinding((LinearLayout) rootView, rvList, toolbar, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
