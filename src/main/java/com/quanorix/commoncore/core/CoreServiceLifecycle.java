package com.quanorix.commoncore.core;

import androidx.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.InstallTimestamp;
import unnamed.TimeProvider;

/**
 * Shared by the core service and the module hub: the time the application started and the clock
 * the service runs by.
 */
@Singleton
public class CoreServiceLifecycle {
    @NonNull
    public final InstallTimestamp startTime;
    @NonNull
    public final TimeProvider timeSource;

    @Inject
    public CoreServiceLifecycle(@NonNull InstallTimestamp startTime, @NonNull TimeProvider timeSource) {
        this.startTime = startTime;
        this.timeSource = timeSource;
    }
}
