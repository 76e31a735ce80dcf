/*
 * Callback receiving a TransportContext target and integer flags.
 */
package unnamed;

public interface ItemCallback {
    void onItemEvent(TransportContext target, int flags);
}
