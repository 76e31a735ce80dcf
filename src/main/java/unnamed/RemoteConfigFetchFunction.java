package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * A closure wrapper class that wraps around a {@linkplain FirebaseRemoteConfig} object to implement
 * {@linkplain Continuation}.
 */
public final class RemoteConfigFetchFunction implements Continuation {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigFetchFunction(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * Factory for callers that only need the Continuation type.
     */
    public static Continuation create(FirebaseRemoteConfig remoteConfig) {
        return new RemoteConfigFetchFunction(remoteConfig);
    }

    @Override
    public Task then(Object fetchResult) throws Exception {
        return FirebaseRemoteConfig.n(remoteConfig, (Void) fetchResult);
    }
}
