/*
 * Deprecated interface that joins BaseCallback and LegacyCallback and adds no methods.
 */
package unnamed;

@Deprecated
public interface DeprecatedCallbacks extends BaseCallback, LegacyCallback {
}
