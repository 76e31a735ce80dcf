/*
 * Provides the monotonic clock from ClockModule through a shared singleton Provider, throwing
 * NullPointerException with the given message if that method returns null.
 */
package unnamed;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.time.Clock;

public final class NonNullProvider implements Provider<Clock> {
    public static final NonNullProvider INSTANCE = new NonNullProvider();

    public static NonNullProvider getInstance() {
        return INSTANCE;
    }

    public static Clock provideChecked() {
        return dagger.internal.Preconditions.checkNotNull(ClockModule.provideMonotonicClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Clock get() {
        return provideChecked();
    }
}
