/*
 * Runs a throttled, per-key check on a background task and forwards the keys that pass.
 * requestIfDue goes ahead only while enabled is true and the key has no recorded time or its last
 * time is more than a minute old. scheduleCheck records the time first, then looks up the app for
 * the key through PackageInfoHelper and keeps the key only if isReady accepts that app. The
 * success callback passes non-null keys to requestSink. lastRequestTimes is the only state the
 * checks write.
 */
package com.quanorix.commoncore.core.module.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.ComponentHolder;
import unnamed.ComponentHolder2;
import unnamed.DispatchingTask;
import unnamed.InstalledApp;
import unnamed.LegacyExtensionsKt;
import unnamed.ObjectResolver;
import unnamed.PackageInfoHelper;
import unnamed.ResultCallback10;
import unnamed.ResultListener;
import unnamed.LegacyBinder;

public class ThrottledCheckModule implements ComponentHolder2 {
    /**
     * Maps each key to the wall-clock millis of its last scheduled check, and entries are never
     * removed.
     */
    public HashMap<String, Long> lastRequestTimes = new HashMap<>();
    public DispatchingTask logger = new DispatchingTask(com.quanorix.commoncore.core.module.modules.ThrottledCheckModule.class);
    public ResultCallback10<String> requestSink;
    /**
     * Starts false, so isDue rejects every key until something sets this to true.
     */
    public boolean enabled = false;

    public ThrottledCheckModule(@NonNull ResultCallback10<String> requestSink) {
        this.requestSink = requestSink;
    }

    public void requestIfDue(@NonNull final String key) {
        if (this.isDue(key)) {
            this.scheduleCheck(key);
        }
    }

    public final boolean isDue(String key) {
        Long last = this.lastRequestTimes.get(key);
        // Example: with enabled true, a key first seen is due, a key requested 30 s ago is not,
        // and one requested 90 s ago is due again.
        return this.enabled && (last == null || this.isExpired(last));
    }

    // Each key is checked at most once per minute
    public final boolean isExpired(long timestamp) {
        // Uses a strict comparison, so a key requested exactly 60000 ms ago is still throttled.
        return System.currentTimeMillis() - timestamp > TimeUnit.MINUTES.toMillis(1L);
    }

    public final void scheduleCheck(final String key) {
        // The time is stored before the task runs, so repeated calls within the minute are dropped
        // even if this check later yields null.
        this.lastRequestTimes.put(key, System.currentTimeMillis());
        DispatchingTask.Task<String> check = new DispatchingTask.Task<String>() {
            @Override
            public String compute() {
                PackageInfoHelper helper = (PackageInfoHelper)ThrottledCheckModule.this.getComponent(PackageInfoHelper.class);
                InstalledApp app = helper.getSourceForScheme(key);
                // A key whose app is missing or not usable becomes null instead of an error, and
                // enqueue filters it out.
                return com.quanorix.commoncore.core.module.modules.ThrottledCheckModule.isSatisfied(ThrottledCheckModule.this, app) ? key : null;
            }
        };
        
        check.setSuccessCallback((ResultListener<String>) value -> ThrottledCheckModule.this.enqueue(value));
        ((LegacyBinder)this.getComponent(LegacyBinder.class)).bindValue(this.logger, check);
    }

    private void enqueue(String value) {
        // Only keys that passed isReady reach the sink.
        if (value != null) {
            this.requestSink.accept(value);
        }

    }

    public final boolean isReady(InstalledApp app) {
        // A null app returns false before any method is called on it.
        return app != null && app.isAvailable() && !app.isDisabled() && !app.isSuspended();
    }

    public static boolean isSatisfied(ThrottledCheckModule module, InstalledApp app) {
        return module.isReady(app);
    }

    // Dependency lookups delegated to the shared helpers
    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
