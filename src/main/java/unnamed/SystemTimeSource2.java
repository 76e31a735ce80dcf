/*
 * Clock that returns the system's wall-clock time through one shared INSTANCE. That time can jump
 * when the system clock is changed.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Real {@link Clock} implementation which delegates calls to {@link System}.
 *
 */
@KeepForSdk
public class SystemTimeSource2 implements Clock {
    public static final SystemTimeSource2 INSTANCE = new SystemTimeSource2();

    @RecentlyNonNull
    @KeepForSdk
    public static Clock getInstance() {
        // Always returns the same shared instance.
        return INSTANCE;
    }

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
