/*
 * Checked exception that carries only a message, so callers must declare or handle it.
 */
package unnamed;

public class TokenException extends Exception {

    public TokenException(String message) {
        super(message);
    }
}
