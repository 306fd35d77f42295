/*
 * Static factories for navigation actions: each returns an action that carries only a destination
 * id and no arguments, for a NavController to follow.
 */
package com.evdavex.mojito.widget.app;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evdavex.mojito.widget.pkg.R;

/**
 * The global actions of the "widget" navigation graph (res/xml/nav_graph.xml).
 */
public final class WidgetDirections {
  /**
   * Private constructor: the class has only static members and cannot be created from outside.
   */
  private WidgetDirections() {
  }

  /**
   * Each call returns a new action object.
   */
  @NonNull
  public static NavDirections toHitokoto() {
    return new ActionOnlyNavDirections(R.id.to_hitokoto);
  }

  @NonNull
  public static NavDirections toPoetry() {
    return new ActionOnlyNavDirections(R.id.to_poetry);
  }

  @NonNull
  public static NavDirections toMotto() {
    return new ActionOnlyNavDirections(R.id.to_motto);
  }

  @NonNull
  public static NavDirections toTimerNote() {
    return new ActionOnlyNavDirections(R.id.to_timer_note);
  }

  @NonNull
  public static NavDirections toToday() {
    return new ActionOnlyNavDirections(R.id.to_today);
  }
}
