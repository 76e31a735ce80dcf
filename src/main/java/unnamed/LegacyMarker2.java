/*
 * Deprecated, empty marker interface with no methods.
 */
package unnamed;

@Deprecated
public interface LegacyMarker2 {
}
