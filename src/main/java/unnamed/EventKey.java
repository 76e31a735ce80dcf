/*
 * Four constants naming camera, location, last flare location and network snapshot events.
 */
package unnamed;

public enum EventKey {
    CAMERA,
    LOCATION,
    LAST_FLARE_LOCATION,
    NETWORK_SNAPSHOT,
}
