package unnamed;

/**
 * Interface that defines a method for refreshing something.
 */
public interface Refreshable {

    /**
     * Called to refresh whatever the implementer shows.
     */
    void onRefresh();
}
