/*
 * Immutable event value holding an optional request code, a required payload and a required
 * priority. Its equals and hashCode compare all three fields, so it can serve as a map key or in a
 * set. Equality is checked against any PrioritizedPayload, not only against this class.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class EventRecord<T> extends PrioritizedPayload<T> {
    public final Integer code;
    public final T payload;
    public final Priority priority;

    /**
     * A null code is allowed, but a null payload or priority throws NullPointerException with the
     * given message.
     */
    public EventRecord(@Nullable Integer code, T payload, Priority priority) {
        this.code = code;
        Objects.requireNonNull(payload, "Null payload");
        this.payload = payload;
        Objects.requireNonNull(priority, "Null priority");
        this.priority = priority;
    }

    @Override
    @Nullable
    public Integer getRequestCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    /**
     * Compares against any PrioritizedPayload through its getters, so instances of another
     * implementation with equal fields are equal to this one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof PrioritizedPayload))
            return false;
        PrioritizedPayload event = (PrioritizedPayload) obj;
        Integer num = this.code;
        // Treats two null codes as equal, and a null code as unequal to any non-null one.
        if (num == null ? event.getRequestCode() != null :
                            !num.equals(event.getRequestCode())) {
            return false;
        }
        if (!this.payload.equals(event.getPayload()))
            return false;
        return this.priority.equals(event.getPriority());
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        // Combines the fields with a xor and multiply by 1000003; with a null code the first term
        // is (0 ^ 1000003) * 1000003 before the payload hash is mixed in.
        return (((((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003) ^
                 this.payload.hashCode()) *
                1000003) ^
               this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload +
               ", priority=" + this.priority + "}";
    }
}
