/*
 * Returns 0 for every payload; the argument is never read.
 */
package unnamed;

public final class DefaultFlags {
    public static int getDefaultFlags(Payload2 payload2) {
        return 0;
    }
}
