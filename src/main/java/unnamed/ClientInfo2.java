/*
 * Declares an AutoValue value type holding a client type and a platform, built through an abstract
 * builder whose concrete class the annotation processor generates.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Describes client information.
 */
@AutoValue
public abstract class ClientInfo2 {

    /**
     * Returns a new builder.
     */
    @NonNull
    public static Builder builder() {
        return new ClientInfo.Builder();
    }

    /**
     * Client platform.
     */
    public enum Platform {
        /**
         * Each constant is declared with an integer code passed to the enum constructor: UNKNOWN
         * with 0 and ANDROID with 4.
         */
        UNKNOWN(0),
        ANDROID(4);

        Platform(int code) {
        }
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Builds the instance.
         */
        @NonNull
        public abstract ClientInfo2 build();

        /**
         * The parameter is marked nullable, so callers may pass null for the client type.
         */
        @NonNull
        public abstract Builder setClientType(@Nullable LicenseInfo2 clientType);

        /**
         * Sets the platform.
         */
        @NonNull
        public abstract Builder setPlatform(@Nullable Platform platform);
    }
}
