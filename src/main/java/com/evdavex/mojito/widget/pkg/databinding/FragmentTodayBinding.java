/*
 * Gives typed access to the fragment_today layout, whose ConstraintLayout root holds an add
 * button, a list, a toolbar and a title. inflate builds the root and delegates to bind. bind
 * resolves the four views by ID in order and either returns a binding holding them or throws
 * naming the first ID not found.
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

public final class FragmentTodayBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	
	@NonNull
	public final FloatingActionButton fabAddToday;
	
	@NonNull
	public final RecyclerView rvList;
	
	@NonNull
	public final MaterialToolbar toolbar;
	
	@NonNull
	public final AppCompatTextView tvTitle;
	
	private FragmentTodayBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabAddToday,
			@NonNull RecyclerView rvList, @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvTitle) {
		this.rootView = rootView;
		this.fabAddToday = fabAddToday;
		this.rvList = rvList;
		this.toolbar = toolbar;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
		// Equivalent to inflating with no parent and no attaching; the caller is responsible for
		// adding getRoot to a container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// With parent given but attach false, the root receives layout params from parent. The add
		// then happens below only when requested, and a null parent at that point throws
		// NullPointerException.
		View root = inflater.inflate(R.layout.fragment_today, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentTodayBinding bind(@NonNull View rootView) {
		// Each required view is looked up in turn; on the first missing one, id names it.
		int id;
		missingId: {
			id = R.id.fab_add_today;
			FloatingActionButton fabAddToday = rootView.findViewById(id);
			if (fabAddToday == null) {
				break missingId;
			}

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

			// Only reached once every lookup found its view; the cast throws ClassCastException if
			// the layout root is not a ConstraintLayout.
			return new FragmentTodayBinding((ConstraintLayout) rootView, fabAddToday, rvList, toolbar, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
