/*
 * Declares the Hilt entry point for PoetryFragment; the FragmentComponent implements it, and
 * calling it fills the fragment's injectable members.
 */
package poetry.di;

import com.evdavex.mojito.widget.pkg.presentation.poetry.PoetryFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PoetryFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PoetryFragmentInjector {
  void injectPoetryFragment(PoetryFragment fragment);
}
