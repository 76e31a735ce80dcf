/*
 * Decides which heartbeat scope applies to an SDK right now by asking HeartBeatStore two
 * questions, one for the SDK and one global, and mapping the pair to a ScopeType. descriptor
 * registers it as a component that requires a Context and is built by ThrottleFactory.
 * createInstance builds one from a registry's Context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class ThrottleController implements ScopeProvider {

    public HeartBeatStore throttle;

    public ThrottleController(Context context) {
        throttle = HeartBeatStore.getInstance(context);
    }

    @NonNull
    public static Component<ScopeProvider> descriptor() {
        return Component.builder(ScopeProvider.class)
                .add(Dependency.required(Context.class))
                .factory(ThrottleFactory.create())
                .build();
    }

    public static ScopeProvider createInstance(ProviderRegistry2 registry) {
        return new ThrottleController(
                registry.getInstance(Context.class)
        );
    }

    @NonNull
    @Override
    public ScopeType getScope(@NonNull String sdk) {
        // Both checks use this one timestamp, so they judge the same instant.
        long now = System.currentTimeMillis();
        boolean sdkThrottle = throttle.shouldRecordHeartBeat(sdk, now);
        boolean globalThrottle = throttle.checkGlobalHeartBeat(now);

        // Both true gives COMBINED, only global gives GLOBAL, only per-SDK gives SDK, and neither
        // gives NONE; for example, sdk true with global false yields SDK.
        if (sdkThrottle && globalThrottle) {
            return ScopeType.COMBINED;
        } else if (globalThrottle) {
            return ScopeType.GLOBAL;
        } else if (sdkThrottle) {
            return ScopeType.SDK;
        } else {
            return ScopeType.NONE;
        }
    }
}
