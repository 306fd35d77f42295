/*
 * Collects the interfaces the retained component must satisfy, so Hilt's runtime can cast it to
 * reach the activity component builder and the retained lifecycle. Its Builder narrows build() to
 * this type, so the result carries those interfaces without a cast.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/** Base of AppComponent's retained component, with the entry points Hilt's runtime looks up. */
public abstract class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
    GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
  public interface Builder extends ActivityRetainedComponentBuilder {
    @Override
    ActivityRetainedComponent build();
  }
}
