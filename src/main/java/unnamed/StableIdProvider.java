/*
 * Abstract base for items that report a stable long id.
 */
package unnamed;

public abstract class StableIdProvider {
    public abstract long getStableId();
}
