/*
 * AutoValue type built through a generated builder. defaults() is the entry point, and it presets
 * the id to Integer.MIN_VALUE. Every string setter accepts null, and each setter returns the
 * builder so calls can be chained before build().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LicenseInfo2 {
    @NonNull
    public static Builder defaults() {
        // Callers that never call setId get Integer.MIN_VALUE.
        return new AutoValue_LicenseInfo2.Builder().setId(Integer.MIN_VALUE);
    }

    @AutoValue.Builder
    public static abstract class Builder {
        @NonNull
        public abstract Builder setId(int adquierentId);

        @NonNull
        public abstract Builder setKey(@Nullable String key);

        @NonNull
        public abstract Builder setName(@Nullable String name);

        @NonNull
        public abstract Builder setEmail(@Nullable String email);

        @NonNull
        public abstract Builder setPhone(@Nullable String phone);

        @NonNull
        public abstract Builder setCity(@Nullable String city);

        @NonNull
        public abstract Builder setZip(@Nullable String zip);

        @NonNull
        public abstract Builder setCountry(@Nullable String country);

        @NonNull
        public abstract LicenseInfo2 build();
    }
}
