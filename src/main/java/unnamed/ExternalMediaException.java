/*
 * Checked exception with no members beyond those inherited from Exception.
 */
package unnamed;

public final class ExternalMediaException extends Exception {
}
