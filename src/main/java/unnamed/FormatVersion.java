/*
 * Holds a format version constant, which a static initializer sets to 2.
 */
package unnamed;

public final class FormatVersion {
    public static final int VERSION;

    static {
        VERSION = 2;
    }
}
