/*
 * Formats millisecond durations as compact strings such as "+1h2m3s45ms" into one shared static
 * char buffer and prints them. Every call reuses that buffer, so the print methods hold LOCK while
 * formatting and copying. A non-zero field length turns on right-alignment with spaces and
 * zero-padded units; the width is measured first with measureUnitLength to match what appendUnit
 * then writes.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.io.PrintWriter;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class DurationFormatter {
   public static final Object LOCK = new Object();
   /**
    * formatDuration grows this buffer when a field length exceeds its size, and never shrinks it.
    */
   public static char[] sFormatBuffer = new char[24];

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
   public static void printElapsedSince(long time, long now, PrintWriter writer) {
      // A time of 0 prints "--"; otherwise the signed difference time - now is printed, which is
      // positive when time is after now.
      if (time == 0L) {
         writer.print("--");
      } else {
         printDurationPadded(time - now, writer, 0);
      }

   }

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
   public static void printDuration(long duration, PrintWriter writer) {
      printDurationPadded(duration, writer, 0);
   }

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
   public static void printDurationPadded(long duration, PrintWriter writer, int fieldLen) {
      synchronized (LOCK) {
         int length = formatDuration(duration, fieldLen);
         writer.print(new String(sFormatBuffer, 0, length));
      }
   }

   /**
    * Writes into sFormatBuffer without locking, so callers must hold LOCK. Trace for 3723045 ms
    * with fieldLen 0: millis 45 and seconds 3723 split into hours 1, minutes 2 and seconds 3,
    * giving "+1h2m3s45ms" and a return value of 11.
    */
   public static int formatDuration(long duration, int fieldLen) {
      if (sFormatBuffer.length < fieldLen) {
         sFormatBuffer = new char[fieldLen];
      }

      char[] buffer = sFormatBuffer;
      // Zero prints a bare "0" with no sign or unit, right-aligned within fieldLen.
      if (duration == 0L) {
         int pos = 0;
         int padding = fieldLen - 1;
         while (pos < padding) {
            buffer[pos] = ' ';
            pos++;
         }

         buffer[pos] = '0';
         return pos + 1;
      }

      char sign;
      if (duration > 0L) {
         sign = '+';
      } else {
         sign = '-';
         duration = -duration;
      }

      int millis = (int) (duration % 1000L);
      int seconds = (int) Math.floor(duration / 1000L);
      int days;
      if (seconds > 86400) {
         days = seconds / 86400;
         seconds -= 86400 * days;
      } else {
         days = 0;
      }

      int hours;
      if (seconds > 3600) {
         hours = seconds / 3600;
         seconds -= hours * 3600;
      } else {
         hours = 0;
      }

      int minutes;
      if (seconds > 60) {
         minutes = seconds / 60;
         seconds -= minutes * 60;
      } else {
         minutes = 0;
      }

      int pos;
      if (fieldLen != 0) {
         // measure the formatted width so the result can be right-aligned in the field
         int length = measureUnitLength(days, 1, false, 0);
         length += measureUnitLength(hours, 1, length > 0, 2);
         length += measureUnitLength(minutes, 1, length > 0, 2);
         length += measureUnitLength(seconds, 1, length > 0, 2);
         // Milliseconds always print; the suffix length 2 covers "ms" and the extra 1 covers the
         // sign.
         length += measureUnitLength(millis, 2, true, length > 0 ? 3 : 0) + 1;
         pos = 0;
         while (length < fieldLen) {
            buffer[pos] = ' ';
            pos++;
            length++;
         }
      } else {
         pos = 0;
      }

      buffer[pos] = sign;
      int start = pos + 1;
      boolean pretty = fieldLen != 0;
      int afterDays = appendUnit(buffer, days, 'd', start, false, 0);
      int afterHours = appendUnit(buffer, hours, 'h', afterDays, afterDays != start, pretty ? 2 : 0);
      int afterMinutes = appendUnit(buffer, minutes, 'm', afterHours, afterHours != start, pretty ? 2 : 0);
      int afterSeconds = appendUnit(buffer, seconds, 's', afterMinutes, afterMinutes != start, pretty ? 2 : 0);
      // Milliseconds are written even when zero, and get three digits only when padding is on and
      // an earlier unit was written.
      int afterMillis = appendUnit(buffer, millis, 'm', afterSeconds, true, pretty && afterSeconds != start ? 3 : 0);
      // The unit passed for milliseconds is 'm', so this line adds the trailing 's' of "ms".
      buffer[afterMillis] = 's';
      return afterMillis + 1;
   }

   /**
    * Returns the position after the written unit, or pos unchanged when value is 0 and always is
    * false. Once a hundreds digit is written, the tens digit follows even when it is zero, so 105
    * gives "105".
    */
   public static int appendUnit(char[] buffer, int value, char unit, int pos, boolean always, int zeroPad) {
      if (always || value > 0) {
         int next;
         if (always && zeroPad >= 3 || value > 99) {
            int hundreds = value / 100;
            buffer[pos] = (char) (hundreds + '0');
            next = pos + 1;
            value -= hundreds * 100;
         } else {
            next = pos;
         }

         if (always && zeroPad >= 2 || value > 9 || pos != next) {
            int tens = value / 10;
            buffer[next] = (char) (tens + '0');
            next++;
            value -= tens * 10;
         }

         buffer[next] = (char) (value + '0');
         next++;
         buffer[next] = unit;
         pos = next + 1;
      }

      return pos;
   }

   /**
    * Mirrors appendUnit's choice of digits: returns suffixLen plus 1 to 3 digits, or 0 when the
    * unit would be skipped.
    */
   public static int measureUnitLength(int value, int suffixLen, boolean always, int zeroPad) {
      if (value > 99 || always && zeroPad >= 3) {
         suffixLen += 3;
      } else if (value <= 9 && (!always || zeroPad < 2)) {
         if (!always && value <= 0) {
            suffixLen = 0;
         } else {
            suffixLen += 1;
         }
      } else {
         suffixLen += 2;
      }

      return suffixLen;
   }
}
