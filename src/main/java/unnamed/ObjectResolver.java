/*
 * Empty marker interface used as the bound for component lookup types.
 */
package unnamed;

@Deprecated
public interface ObjectResolver {
}
