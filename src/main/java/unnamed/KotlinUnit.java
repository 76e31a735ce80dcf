package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Java counterpart of Kotlin's {@code Unit} object.
 */
public final class KotlinUnit {
    /**
     * Shared instance; the class holds no state.
     */
    @NotNull
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    @NotNull
    @Override
    public String toString() {
        // Prints the same text as Kotlin's Unit.
        return "kotlin.Unit";
    }
}
