/*
 * Enumerates six activation states, IDLE through GET_LICENSE.
 */
package unnamed;

public enum ActivationState {
    IDLE, CANCELLED, ASSOCIATION, VERIFYING, ACTIVATION, GET_LICENSE
}
