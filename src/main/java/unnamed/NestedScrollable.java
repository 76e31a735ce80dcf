package unnamed;

/**
 * Exposes only the query and stop parts of nested scrolling.
 */
public interface NestedScrollable {

    /**
     * Indicates whether nested scrolling is enabled
     */
    boolean isNestedScrollingEnabled();


    /**
     * Stops nested scrolling.
     */
    void stopNestedScroll();
}
