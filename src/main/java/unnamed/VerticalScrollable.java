/*
 * Implemented by views that report vertical scroll changes to an IntValueCallback.
 */
package unnamed;

public interface VerticalScrollable {
    void setVerticalScrollListener(IntValueCallback callback);
}
