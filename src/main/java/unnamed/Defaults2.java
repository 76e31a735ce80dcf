/*
 * Holds one integer limit constant, assigned in a static initializer.
 */
package unnamed;

public final class Defaults2 {

    public static final int DEFAULT_LIMIT;

    static {
        DEFAULT_LIMIT = 2;
    }
}
