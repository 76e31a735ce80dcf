/*
 * Wraps a remote-config fetcher so that its d() call can run as a Callable. call forwards to it
 * and lets IOException propagate.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ConfigFetchCallable implements Callable {
    public final com.google.firebase.remoteconfig.internal.d configFetcher;

    public ConfigFetchCallable(com.google.firebase.remoteconfig.internal.d fetcher) {
        this.configFetcher = fetcher;
    }

    public static Callable create(com.google.firebase.remoteconfig.internal.d fetcher) {
        return new ConfigFetchCallable(fetcher);
    }

    @Override
    public Object call() throws IOException {
        return configFetcher.d();
    }
}
