/*
 * Two fixed integer resource identifiers stored as compile-time constants.
 */
package unnamed;

public final class LayoutResourceIds {
    public static final int first = 2130968583;
    public static final int second = 2130968586;
}
