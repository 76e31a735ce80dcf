/*
 * Read-only access to four float edges: left, right, top and bottom.
 */
package unnamed;

public interface Metrics {
    float getLeft();

    float getRight();

    float getTop();

    float getBottom();
}
