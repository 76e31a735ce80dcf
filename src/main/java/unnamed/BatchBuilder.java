/*
 * AutoValue type pairing an Iterable of RequestInfo events with optional extras bytes, built
 * through builder() and its generated Builder.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BatchBuilder {
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Events must be set before build(), which AutoValue rejects otherwise; extras may stay
         * null.
         */
        public abstract Builder setEvents(Iterable<RequestInfo> events);

        public abstract Builder setExtras(@Nullable byte[] bArr);

        public abstract BatchBuilder build();
    }

    public static Builder builder() {
        return new AutoValue_BatchBuilder.Builder();
    }

    public abstract Iterable<RequestInfo> getEvents();

    @Nullable
    public abstract byte[] getExtras();
}
