/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
