/*
 * Runs the app's startup work when the Application is created. onCreate asks the Hilt singleton
 * component for an AppStart through the AppStartPoint entry point and calls start on it. The other
 * two lifecycle hooks do nothing.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import app.base.lifecycle.AppLifecycle;

import com.ralnevik.common.app.tasks.AppStart;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

public final class AppStartInitializer implements AppLifecycle{

    @Override
    public void onCreate(@NotNull Application application) {
        AppStartPoint starter = EntryPointAccessors.fromApplication(application, AppStartPoint.class);
        starter.getAppStart().start();
    }

    @Override
    public void attachBaseContext(@NotNull Context base) {

    }

    @Override
    public void onPostCreate(@NotNull Application application) {

    }

    /**
     * Installed in SingletonComponent, so getAppStart is served from the application-wide graph
     * and needs that component to exist for the given Application.
     */
    @InstallIn(SingletonComponent.class)
    @EntryPoint
    public interface AppStartPoint{
        @NotNull
        AppStart getAppStart();
    }
}
