/*
 * Gives typed access to the fragment_motto layout's root and its four ID-bearing children. inflate
 * builds the tree and passes its root to bind. bind looks each child up by ID and hands them to
 * the private constructor, or throws a NullPointerException naming the first ID it cannot find.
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
public final class FragmentMottoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddMotto;

  @NonNull
  public final RecyclerView rvMotto;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentMottoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAddMotto, @NonNull RecyclerView rvMotto,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.fabAddMotto = fabAddMotto;
    this.rvMotto = rvMotto;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMottoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMottoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own top view rather than parent; attaching is done by
    // hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_motto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMottoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported below.
    int id;
    // findViewById only searches rootView and its descendants, so the toolbar and tv_title IDs
    // that other layouts also use can match only views in this tree.
    missingId: {
      id = R.id.fab_add_motto;
      FloatingActionButton fabAddMotto = rootView.findViewById(id);
      if (fabAddMotto == null) {
        break missingId;
      }

      id = R.id.rv_motto;
      RecyclerView rvMotto = rootView.findViewById(id);
      if (rvMotto == null) {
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

      // The cast fails with ClassCastException unless the root is a ConstraintLayout; it runs only
      // after all four lookups succeed.
      return new FragmentMottoBinding((ConstraintLayout) rootView, fabAddMotto, rvMotto, toolbar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
