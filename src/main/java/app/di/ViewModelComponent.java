/*
 * Gives the view-model component the one entry point Hilt's runtime casts it to, so
 * HiltViewModelFactory can read the view model factories; Builder narrows build() to this type.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/** Base of AppComponent's view model component, with the entry point Hilt's runtime looks up. */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  public interface Builder extends ViewModelComponentBuilder {
    @Override
    ViewModelComponent build();
  }
}
