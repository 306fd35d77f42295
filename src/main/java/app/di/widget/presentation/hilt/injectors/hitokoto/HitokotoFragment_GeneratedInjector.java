/*
 * Entry point through which the fragment component fills a HitokotoFragment's injected members. It
 * is installed in the fragment component, which app.di.FragmentComponent implements so the
 * fragment can cast to it.
 */
package app.di.widget.presentation.hilt.injectors.hitokoto;

import com.evdavex.mojito.widget.pkg.presentation.hitokoto.HitokotoFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HitokotoFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface HitokotoFragment_GeneratedInjector {
  void injectHitokotoFragment(HitokotoFragment fragment);
}
