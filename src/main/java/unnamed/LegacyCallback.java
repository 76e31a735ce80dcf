/*
 * Deprecated callback with a single method that takes no arguments and returns nothing.
 */
package unnamed;

@Deprecated
public interface LegacyCallback {
    @Deprecated
    void onEvent();
}
