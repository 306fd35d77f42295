/*
 * Declares the one call that fills a MainActivity's injected members.
 */
package app.note.widget.main.core;

import com.evdavex.mojito.widget.pkg.MainActivity;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
