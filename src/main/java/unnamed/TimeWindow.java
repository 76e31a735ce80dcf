/*
 * A time span given by start and end values in milliseconds.
 */
package unnamed;

public interface TimeWindow {

    long getStartMillis();

    long getEndMillis();
}
