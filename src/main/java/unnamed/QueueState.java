/*
 * Declares five queue states as plain constants, with no fields or behaviour of their own.
 */
package unnamed;

public enum QueueState {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST;
}
