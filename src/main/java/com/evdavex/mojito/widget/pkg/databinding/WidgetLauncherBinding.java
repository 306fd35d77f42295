/*
 * Wraps the widget_launcher layout, exposing its root RelativeLayout as background together with
 * its GridView of launchers. Every inflate path funnels into bind, which has only one child to
 * find.
 */
package com.evdavex.mojito.widget.pkg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavex.mojito.widget.pkg.R;

public final class WidgetLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind stores the root itself here, so background and getRoot return the
   * same view.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final GridView gvLaunchers;

  private WidgetLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout background, @NonNull GridView gvLaunchers) {
    this.rootView = rootView;
    this.background = background;
    this.gvLaunchers = gvLaunchers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so the root's
    // layout attributes stay unapplied until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only gv_launchers is looked up, so it is the only ID the error path below can report.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.gv_launchers;
      GridView gvLaunchers = rootView.findViewById(id);
      if (gvLaunchers == null) {
        break missingId;
      }

      return new WidgetLauncherBinding((RelativeLayout) rootView, background, gvLaunchers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
