/*
 * Fragment lifecycle callback that writes a debug line on attach and on detach. Each line gives
 * the callback name and the fragment's simple class name. It takes effect only once it is
 * registered with a FragmentManager.
 */
package com.evdavex.mojito.integration.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;

/** Logs each fragment's attach and detach. */
public class MojitoFragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
  @Override
  public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
    LogUtils.d("onFragmentAttached", f.getClass().getSimpleName());
  }

  @Override
  public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
    LogUtils.d("onFragmentDetached", f.getClass().getSimpleName());
  }
}
