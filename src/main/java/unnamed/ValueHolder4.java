/*
 * Immutable holder of a single ProtectionStatusSource. JvmField exposes it to Kotlin as a plain
 * field.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ValueHolder4 {
    @JvmField
    @NotNull
    public final ProtectionStatusSource settings;

    public ValueHolder4(@NotNull ProtectionStatusSource settings) {
        this.settings = settings;
    }
}
