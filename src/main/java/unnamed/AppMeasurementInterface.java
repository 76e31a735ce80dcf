/*
 * Declares the measurement calls a host exposes: logging events, reading and setting user
 * properties, clearing a conditional property and reading diagnostics. Its @Size annotations bound
 * name lengths, and the @WorkerThread methods must not be called on the main thread.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;
import java.util.Map;

public interface AppMeasurementInterface {
    /**
     * origin must be 1 to 24 characters long, while name and bundle may be null.
     */
    @KeepForSdk
    void logEvent(@NonNull @Size(max = 24L, min = 1) String origin, @Nullable String name, @Nullable Bundle bundle);

    /**
     * Runs off the main thread, and a non-null prefix must be 1 to 23 characters long.
     */
    @KeepForSdk
    @WorkerThread
    List<AppMeasurementInterface.ConditionalUserProperty> getUserProperties(@NonNull String origin, @Nullable @Size(max = 23, min = 1L) String prefix);

    @KeepForSdk
    void setUserProperty(@NonNull String origin, @NonNull String name, Object value);

    @KeepForSdk
    void logEventInternal(@NonNull String origin, @NonNull String name, Bundle bundle);

    /**
     * Runs off the main thread, and origin must be at least one character long.
     */
    @KeepForSdk
    @WorkerThread
    int getMaxUserProperties(@NonNull @Size(min = 1) String origin);

    /**
     * Runs off the main thread, and returns diagnostics as a map keyed by name.
     */
    @KeepForSdk
    @WorkerThread
    Map<String, Object> getDiagnostics(boolean internal);

    @KeepForSdk
    void clearConditionalUserProperty(@NonNull AppMeasurementInterface.ConditionalUserProperty conditionalUserProperty);

    /**
     * Holds only an origin string, the one field a conditional user property carries.
     */
    @KeepForSdk
    public static class ConditionalUserProperty {
        @KeepForSdk
        public String origin;
    }
}
