/*
 * Immutable telemetry settings for a service connection, sent between processes as a
 * SafeParcelable. The constructor fills five final fields and the getters expose them.
 * writeToParcel writes each field under the id that its annotation declares, between a header
 * begin and finish. The ConnectionTelemetryConfigurationCreator behind CREATOR must read the same
 * ids to rebuild an instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@KeepForSdk
@SafeParcelable.Class(creator = "ConnectionTelemetryConfigurationCreator")
public class ConnectionTelemetryConfiguration extends SafeParcelBase {

    /**
     * Parcel uses this creator to rebuild instances that writeToParcel wrote.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static final Parcelable.Creator<ConnectionTelemetryConfiguration> CREATOR = new ConnectionTelemetryConfigurationCreator();

    @SafeParcelable.Field(getter = "getRootTelemetryConfiguration", id = 1)
    public final RootTelemetryConfiguration rootConfig;
    @SafeParcelable.Field(getter = "getMethodInvocationTelemetryEnabled", id = 2)
    public final boolean methodInvocationTelemetryEnabled;
    @SafeParcelable.Field(getter = "getMethodTimingTelemetryEnabled", id = 3)
    public final boolean methodTimingTelemetryEnabled;
    /**
     * Optional; null is stored as given and handed to the writer unchanged.
     */
    @SafeParcelable.Field(getter = "getMethodInvocationMethodKeyAllowlist", id = 4)
    @Nullable
    public final int[] methodInvocationMethodKeyAllowlist;
    /**
     * Stored exactly as passed, with no range check.
     */
    @SafeParcelable.Field(getter = "getMaxMethodInvocationsLogged", id = 5)
    public final int maxMethodInvocationsLogged;

    /**
     * Each parameter goes to the field with the same id. Nothing is validated, and the array
     * reference is stored as is, so it stays shared with the caller.
     */
    @SafeParcelable.Constructor
    public ConnectionTelemetryConfiguration(@RecentlyNonNull @SafeParcelable.Param(id = 1) RootTelemetryConfiguration rootTelemetryConfiguration, @SafeParcelable.Param(id = 2) boolean methodInvocationTelemetryEnabled, @SafeParcelable.Param(id = 3) boolean methodTimingTelemetryEnabled, @Nullable @SafeParcelable.Param(id = 4) int[] methodInvocationMethodKeyAllowlist, @SafeParcelable.Param(id = 5) int maxMethodInvocationsLogged) {
        this.rootConfig = rootTelemetryConfiguration;
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodInvocationMethodKeyAllowlist = methodInvocationMethodKeyAllowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
    }

    @KeepForSdk
    public int getMaxMethodInvocationsLogged() {
        return this.maxMethodInvocationsLogged;
    }

    @RecentlyNullable
    @KeepForSdk
    public int[] getMethodInvocationMethodKeyAllowlist() {
        return this.methodInvocationMethodKeyAllowlist;
    }

    @KeepForSdk
    public boolean isMethodInvocationTelemetryEnabled() {
        return this.methodInvocationTelemetryEnabled;
    }

    @KeepForSdk
    public boolean isMethodTimingTelemetryEnabled() {
        return this.methodTimingTelemetryEnabled;
    }

    @RecentlyNonNull
    @KeepForSdk
    public RootTelemetryConfiguration getRootTelemetryConfiguration() {
        return this.rootConfig;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel dest, int flags) {
        // The position returned here is what finishHeader needs to complete the header, so every
        // field write must sit between the two calls.
        int beginPos = ParcelWriter.beginHeader(dest);
        // The nested configuration is written through its getter, and the caller's flags are
        // passed on.
        ParcelWriter.writeParcelable(dest, 1, getRootTelemetryConfiguration(), flags, false);
        ParcelWriter.writeBoolean(dest, 2, isMethodInvocationTelemetryEnabled());
        ParcelWriter.writeBoolean(dest, 3, isMethodTimingTelemetryEnabled());
        ParcelWriter.writeIntArray(dest, 4, getMethodInvocationMethodKeyAllowlist(), false);
        ParcelWriter.writeInt(dest, 5, getMaxMethodInvocationsLogged());
        ParcelWriter.finishHeader(dest, beginPos);
    }
}
