/*
 * Empty marker interface, marked deprecated, declaring no members.
 */
package unnamed;

@Deprecated
public interface LegacyMarker {}
