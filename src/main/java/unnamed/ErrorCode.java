package unnamed;

/**
 * An error identified by a string key; subclasses declare their codes as shared instances.
 */
public class ErrorCode {
    public final String key;

    public ErrorCode(String key) {
        this.key = key;
    }
}
