/*
 * Five activation states, from not active through in progress, failed and network error to active.
 */
package unnamed;

public enum ActivationStatus {
    NO_ACTIVE,
    PROGRESS,
    FAILED,
    NETWORK_ERROR,
    ACTIVE
}
