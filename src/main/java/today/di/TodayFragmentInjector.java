/*
 * Declares the Hilt entry point for TodayFragment; FragmentComponent implements it, and calling it
 * fills the fragment's injectable members.
 */
package today.di;

import com.evdavex.mojito.widget.pkg.presentation.today.TodayFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TodayFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TodayFragmentInjector {
  void injectTodayFragment(TodayFragment fragment);
}
