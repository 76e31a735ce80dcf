/*
 * Callback interface receiving a single int index through onIndexChanged.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
