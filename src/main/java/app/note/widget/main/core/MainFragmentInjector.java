/*
 * Declares the one call that fills a MainFragment's injected members.
 */
package app.note.widget.main.core;

import com.evdavex.mojito.widget.pkg.MainFragment;

public interface MainFragmentInjector {
  void injectMainFragment(MainFragment mainFragment);
}
