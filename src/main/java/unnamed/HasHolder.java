/*
 * Exposes an attached FragmentNavigationView holder of a specific subtype.
 */
package unnamed;

public interface HasHolder<T extends FragmentNavigationView> {
    T getHolder();
}
