package com.quanorix.commoncore.core;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ActivityLogger;
import unnamed.ThrowingConsumer;

/**
 * Holds the outcome of the protection's startup. Callers wait on {@link #getReadiness()}; the
 * startup reports its status once through {@link #markReady(boolean)}.
 */
@Singleton
public class StartupGate {
    private final Readiness readiness = new Readiness();

    @Inject
    public StartupGate() {
    }

    public Readiness getReadiness() {
        return readiness;
    }

    /**
     * Reports the startup status; waiting callbacks run now, later ones at once.
     */
    public void markReady(boolean startupStatus) {
        readiness.complete(startupStatus);
    }

    /**
     * A one-time status: callbacks given before the status is known wait for it.
     */
    public static final class Readiness {
        private Boolean status;
        private final List<ThrowingConsumer<Boolean>> waiting = new ArrayList<>();

        public void onReady(ThrowingConsumer<Boolean> callback) {
            Boolean known;
            synchronized (this) {
                known = status;
                if (known == null) {
                    waiting.add(callback);
                    return;
                }
            }
            deliver(callback, known);
        }

        void complete(boolean startupStatus) {
            List<ThrowingConsumer<Boolean>> toRun;
            synchronized (this) {
                if (status != null) {
                    return;
                }
                status = startupStatus;
                toRun = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (ThrowingConsumer<Boolean> callback : toRun) {
                deliver(callback, startupStatus);
            }
        }

        private static void deliver(ThrowingConsumer<Boolean> callback, Boolean startupStatus) {
            try {
                callback.accept(startupStatus);
            } catch (Throwable throwable) {
                ActivityLogger.error().forClass(StartupGate.class).withThrowable(throwable)
                        .log("startup readiness callback failed");
            }
        }
    }
}
