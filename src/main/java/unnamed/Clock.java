package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

/**
 * Source of the current time in milliseconds, so callers can substitute their own clock.
 */
@ShowFirstParty
@KeepForSdk
public interface Clock {
    @KeepForSdk
    long getTimeMillis();
}
