/*
 * Callback receiving a boolean enabled state when a change is reported.
 */
package unnamed;

public interface EnableListener {
    void onStateChanged(boolean enabled);
}
