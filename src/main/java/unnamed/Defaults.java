/*
 * Holds one shared, reassignable static integer default that starts at 1.
 */
package unnamed;

public final class Defaults {

    public static int DEFAULT_VALUE = 1;
}
