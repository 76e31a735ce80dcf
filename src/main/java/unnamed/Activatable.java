/*
 * Contract for objects that can be switched on and later switched off.
 */
package unnamed;

public interface Activatable {
    void activate();

    void deactivate();
}
