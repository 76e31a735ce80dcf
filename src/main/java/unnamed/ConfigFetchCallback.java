/*
 * Wraps three constructor arguments, a force-fetch flag and two objects of classes a and b, into a
 * SuccessContinuation2. apply forwards all three, plus the incoming result, to the static method h
 * of class a and returns its Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.b;

public final class ConfigFetchCallback implements SuccessContinuation2 {
    public final b configStorage;
    public final boolean forceFetch;
    public final com.google.firebase.remoteconfig.internal.a remoteConfig;

    public ConfigFetchCallback(com.google.firebase.remoteconfig.internal.a remoteConfig, boolean forceFetch, b configStorage) {
        this.remoteConfig = remoteConfig;
        this.forceFetch = forceFetch;
        this.configStorage = configStorage;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static SuccessContinuation2 create(com.google.firebase.remoteconfig.internal.a remoteConfig, boolean forceFetch, b configStorage) {
        return new ConfigFetchCallback(remoteConfig, forceFetch, configStorage);
    }

    @Override
    public Task apply(Object result) throws Exception {
        // The result is cast to Void, so any non-null result of another type throws
        // ClassCastException.
        return com.google.firebase.remoteconfig.internal.a.h(this.remoteConfig, this.forceFetch, this.configStorage, (Void) result);
    }
}
