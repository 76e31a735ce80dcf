/*
 * Application that, when created, runs the injected launcher and then sends RxJava errors that no
 * subscriber receives to the activity logger as unhandled exceptions; WorkManager builds its
 * workers with the injected worker factory.
 */
package com.quanorix.next.hilt;

import android.app.Application;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import unnamed.ActivityLogger;
import androidx.work.Configuration;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import unnamed.InitializationLauncher;
import unnamed.ErrorMessages;
import unnamed.MapWorkerFactory;

public class NextApplication extends Application implements Configuration.Provider {
    @Inject
    public MapWorkerFactory appComponent;

    @Inject
    public InitializationLauncher bootstrapper;

    public static void logUnhandledException(@NonNull Throwable th) throws Throwable {
        ActivityLogger.getInstance().withThrowable(th).error(ErrorMessages.format("Unhandled exception", th));
    }

    @Override
    @NonNull
    public Configuration getWorkManagerConfiguration() {
        // Reads the injected field on each call, so injection must be complete before WorkManager
        // asks for its configuration.
        return new Configuration.Builder().setWorkerFactory(appComponent).build();
    }

    public final void setupExceptionHandler() {
        RxJavaPlugins.setErrorHandler(NextApplication::logUnhandledException);
    }

    public void initialize() {
        // The launcher runs before the Rx handler is set, so Rx errors raised during it bypass
        // logUnhandledException.
        bootstrapper.run();
        setupExceptionHandler();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }
}
