/*
 * Defines NO_DECISION, a single StringValue marker object created once at class load.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class DecisionConstants {
    @JvmField
    @NotNull
    public static final Object NO_DECISION = new StringValue("NO_DECISION");

    static {
        new StringValue("RETRY_ATOMIC");
    }
}
