/*
 * Immutable event wrapping one removed payload; toString renders it as Removed[...] using the
 * payload's own toString.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RemovedEvent {

    @JvmField
    @NotNull
    public final Payload payload;

    public RemovedEvent(@NotNull Payload payload) {
        this.payload = payload;
    }

    @NotNull
    @Override
    public String toString() {
        return "Removed[" + payload + ']';
    }
}
