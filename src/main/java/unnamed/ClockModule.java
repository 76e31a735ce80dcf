/*
 * Dagger module binding two Clock qualifiers: @WallTime gives a SystemTimeProvider and @Monotonic
 * a MonotonicClock, both unscoped, so each provision builds a new instance.
 */
package unnamed;

import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.Monotonic;
import com.google.android.datatransport.runtime.time.WallTime;

import dagger.Provides;

@dagger.Module
public abstract class ClockModule {
    @Provides
    @WallTime
    public static Clock provideWallClock() {
        return new SystemTimeProvider();
    }

    @Provides
    @Monotonic
    public static Clock provideMonotonicClock() {
        return new MonotonicClock();
    }
}
