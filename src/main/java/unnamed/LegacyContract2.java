/*
 * Adds no members to ObjectResolver and is marked deprecated.
 */
package unnamed;

@Deprecated
public interface LegacyContract2 extends ObjectResolver {
}
