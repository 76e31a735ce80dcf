/*
 * Deprecated marker interface that adds nothing beyond LegacyMarker.
 */
package unnamed;

@Deprecated
public interface LegacyContract extends LegacyMarker {}
