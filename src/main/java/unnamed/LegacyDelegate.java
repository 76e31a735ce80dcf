/*
 * Deprecated marker interface that adds nothing to ComponentDelegate.
 */
package unnamed;

@Deprecated
public interface LegacyDelegate extends ComponentDelegate {
}
