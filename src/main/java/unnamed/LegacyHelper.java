/*
 * Holds one deprecated static method whose body is empty.
 */
package unnamed;

public final class LegacyHelper {
    @Deprecated
    public static void handleLegacy(LegacyCallback cb) {
    }
}
