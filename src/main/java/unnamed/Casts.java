/*
 * Unchecked generic cast whose target type is inferred from the call site.
 */
package unnamed;

public final class Casts {

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object input) {
        // Because of erasure, a wrong type fails with ClassCastException at the caller's use of
        // the result, not here.
        return (T) input;
    }
}
