/*
 * Deprecated interface that merges LegacyProvider and LegacyCallback and declares no members of
 * its own.
 */
package unnamed;

@Deprecated
public interface LegacyComponent extends LegacyProvider, LegacyCallback {
}
