/*
 * AutoValue value type that pairs a payload with an optional request code and a priority.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PrioritizedPayload<T> {

    public static <T> PrioritizedPayload<T> create(T payload) {
        // Instances built here have no request code and VERY_LOW priority.
        return new EventRecord<>(null, payload, Priority.VERY_LOW);
    }

    /**
     * @return the request's code
     */
    @Nullable
    public abstract Integer getRequestCode();

    /**
     * @return the payload.
     */
    public abstract T getPayload();

    public abstract Priority getPriority();
}
