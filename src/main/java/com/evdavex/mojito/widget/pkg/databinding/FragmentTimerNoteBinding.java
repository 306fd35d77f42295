/*
 * Gives typed access to the fragment_timer_note layout's root and its four ID-bearing children.
 * Either inflate overload builds the tree and passes its root to bind. bind looks each child up by
 * ID and hands the results to the private constructor, or throws a NullPointerException naming the
 * first ID in lookup order that it cannot find.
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

@SuppressWarnings("all")
public final class FragmentTimerNoteBinding implements ViewBinding {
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

  private FragmentTimerNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddToday, @NonNull RecyclerView rvList,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvTitle) {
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
  public static FragmentTimerNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a parent; the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own top view, since attachToRoot is false; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_timer_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerNoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      id = R.id.fab_add_today;
      // A view of another class under this ID throws ClassCastException at the assignment instead
      // of yielding null.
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

      // The cast requires the root to be a ConstraintLayout and runs only after all four lookups
      // succeed.
      return new FragmentTimerNoteBinding((ConstraintLayout) rootView, fabAddToday, rvList, toolbar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
