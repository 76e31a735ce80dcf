/*
 * Three separate checks on a string; implementations define each outcome.
 */
package unnamed;

public interface StringFilter {

    boolean isAllowed(String log);

    boolean isBlocked(String log);

    boolean isKnown(String log);
}
