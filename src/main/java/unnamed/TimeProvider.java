/*
 * Declares the time values implementations supply: an offset, a timestamp and a time zone.
 */
package unnamed;

import java.util.TimeZone;

public interface TimeProvider extends HiltScreenComponent {
   long getOffsetMillis();

   long getTimestamp();

   TimeZone getTimeZone();
}
