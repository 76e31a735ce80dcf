/*
 * Holds the device conditions a piece of work waits for: network type, charging, idle, battery,
 * storage and content URI triggers, with Room column names for persistence. Values arrive through
 * the Builder, the copy constructor or the restricted setters, and the Builder path drops options
 * the running SDK cannot honour. equals and hashCode cover the same fields, so two instances built
 * the same way on the same SDK compare equal.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.room.ColumnInfo;

public final class Constraints {

    /**
     * Shared instance built from a fresh Builder, so every field holds the Builder's defaults: no
     * network needed, all flags false, both delays -1.
     */
    public static final Constraints NONE = new Builder().build();
    @ColumnInfo(name = "required_network_type")
    public androidx.work.NetworkType requiredNetworkType = androidx.work.NetworkType.NOT_REQUIRED;

    @ColumnInfo(name = "requires_charging")
    public boolean requiresCharging;

    @ColumnInfo(name = "requires_device_idle")
    public boolean requiresDeviceIdle;

    @ColumnInfo(name = "requires_battery_not_low")
    public boolean requiresBatteryNotLow;

    @ColumnInfo(name = "requires_storage_not_low")
    public boolean requiresStorageNotLow;

    /**
     * -1 is the default when no delay was given, matching the Builder's default.
     */
    @ColumnInfo(name = "trigger_content_update_delay")
    public long triggerContentUpdateDelay = -1;

    @ColumnInfo(name = "trigger_max_content_delay")
    public long triggerMaxContentDelay = -1;

    /**
     * Each instance starts with its own new UriTriggers rather than null.
     */
    @ColumnInfo(name = "content_uri_triggers")
    public UriTriggers contentUriTriggers = new UriTriggers();

    /**
     * Leaves every field at its declared default.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public Constraints() {
    }

    public Constraints(Builder builder) {
        requiresCharging = builder.requiresCharging;
        int sdkInt = Build.VERSION.SDK_INT;
        // Idle is kept only on SDK 23 or later; on SDK 22 a Builder with requiresDeviceIdle true
        // still yields false here.
        requiresDeviceIdle = sdkInt >= 23 && builder.requiresDeviceIdle;
        requiredNetworkType = builder.requiredNetworkType;
        requiresBatteryNotLow = builder.requiresBatteryNotLow;
        requiresStorageNotLow = builder.requiresStorageNotLow;
        // Triggers and both delays are taken only on SDK 24 or later; below that they keep a fresh
        // UriTriggers and -1, whatever the Builder held.
        if (sdkInt >= 24) {
            contentUriTriggers = builder.contentUriTriggers;
            triggerContentUpdateDelay = builder.triggerContentUpdateDelay;
            triggerMaxContentDelay = builder.triggerMaxContentDelay;
        }
    }

    /**
     * contentUriTriggers is assigned by reference, so both instances share one trigger object and
     * changes to it show in both.
     */
    public Constraints(@NonNull Constraints other) {
        requiresCharging = other.requiresCharging;
        requiresDeviceIdle = other.requiresDeviceIdle;
        requiredNetworkType = other.requiredNetworkType;
        requiresBatteryNotLow = other.requiresBatteryNotLow;
        requiresStorageNotLow = other.requiresStorageNotLow;
        contentUriTriggers = other.contentUriTriggers;
    }

    @NonNull
    @RequiresApi(24)
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public UriTriggers getContentUriTriggers() {
        return contentUriTriggers;
    }

    @NonNull
    public androidx.work.NetworkType getRequiredNetworkType() {
        return requiredNetworkType;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public long getTriggerContentUpdateDelayMillis() {
        return triggerContentUpdateDelay;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public long getTriggerMaxContentDelayMillis() {
        return triggerMaxContentDelay;
    }

    @RequiresApi(24)
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public boolean hasContentUriTriggers() {
        // True once at least one trigger is registered; a count of zero means no content URI
        // condition.
        return contentUriTriggers.getTriggerCount() > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses getClass rather than instanceof, so only exact Constraints instances can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Constraints that = (Constraints) o;

        if (requiresCharging != that.requiresCharging) {
            return false;
        }

        if (requiresDeviceIdle != that.requiresDeviceIdle) {
            return false;
        }

        if (requiresBatteryNotLow != that.requiresBatteryNotLow) {
            return false;
        }

        if (requiresStorageNotLow != that.requiresStorageNotLow) {
            return false;
        }

        if (triggerContentUpdateDelay != that.triggerContentUpdateDelay) {
            return false;
        }

        if (triggerMaxContentDelay != that.triggerMaxContentDelay) {
            return false;
        }

        // NetworkType is an enum, so reference comparison is enough.
        if (requiredNetworkType != that.requiredNetworkType) {
            return false;
        }

        // The trigger sets are compared last, after the cheap primitive checks have passed.
        return contentUriTriggers.equals(that.contentUriTriggers);
    }

    public boolean requiresBatteryNotLow() {
        return requiresBatteryNotLow;
    }

    public boolean requiresCharging() {
        return requiresCharging;
    }

    @RequiresApi(23)
    public boolean requiresDeviceIdle() {
        return requiresDeviceIdle;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals checks with a multiplier of 31, so equal objects give equal
        // hashes.
        int result = requiredNetworkType.hashCode();
        result = 31 * result + (requiresCharging ? 1 : 0);
        result = 31 * result + (requiresDeviceIdle ? 1 : 0);
        result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
        result = 31 * result + (requiresStorageNotLow ? 1 : 0);
        // Folds a long into an int by XORing its high and low halves; for the default -1 both
        // halves are all ones, giving 0.
        result = 31 * result + (int) (triggerContentUpdateDelay ^ (triggerContentUpdateDelay >>> 32));
        result = 31 * result + (int) (triggerMaxContentDelay ^ (triggerMaxContentDelay >>> 32));
        result = 31 * result + contentUriTriggers.hashCode();
        return result;
    }

    public boolean requiresStorageNotLow() {
        return requiresStorageNotLow;
    }

    @RequiresApi(24)
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void setContentUriTriggers(@Nullable UriTriggers contentUriTriggers) {
        this.contentUriTriggers = contentUriTriggers;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void setRequiredNetworkType(@NonNull androidx.work.NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void setRequiresCharging(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }

    @RequiresApi(23)
    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void setRequiresDeviceIdle(boolean requiresDeviceIdle) {
        this.requiresDeviceIdle = requiresDeviceIdle;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void setRequiresStorageNotLow(boolean requiresStorageNotLow) {
        this.requiresStorageNotLow = requiresStorageNotLow;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void setTriggerContentUpdateDelay(long triggerContentUpdateDelay) {
        this.triggerContentUpdateDelay = triggerContentUpdateDelay;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public void setTriggerMaxContentDelay(long triggerMaxContentDelay) {
        this.triggerMaxContentDelay = triggerMaxContentDelay;
    }

    /**
     * Collects options in public fields. build() passes the Builder to the Constraints
     * constructor, which applies the SDK checks. Only the network type has a chained setter; the
     * other fields are set directly.
     */
    public static final class Builder {
        public boolean requiresCharging = false;
        public boolean requiresDeviceIdle = false;
        public androidx.work.NetworkType requiredNetworkType = androidx.work.NetworkType.NOT_REQUIRED;
        public boolean requiresBatteryNotLow = false;
        public boolean requiresStorageNotLow = false;
        public long triggerContentUpdateDelay = -1;
        public long triggerMaxContentDelay = -1;
        /**
         * Each Builder owns a fresh trigger set, which build() passes on by reference on SDK 24
         * and above.
         */
        public UriTriggers contentUriTriggers = new UriTriggers();

        @NonNull
        public Constraints build() {
            return new Constraints(this);
        }

        @NonNull
        public Builder setRequiredNetworkType(@NonNull androidx.work.NetworkType requiredNetworkType) {
            this.requiredNetworkType = requiredNetworkType;
            return this;
        }
    }
}
