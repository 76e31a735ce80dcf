/*
 * Holds one ObjectProvider created at class load; getInstance returns that same object.
 */
package unnamed;

public final class DefaultInstanceHolder {
    public static final ObjectProvider instance = new ObjectProvider();

    public static ObjectProvider getInstance() {
        return instance;
    }
}
