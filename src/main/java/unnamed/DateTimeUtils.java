/*
 * Formats dates, times, durations and time ranges for display, and picks localized labels for
 * relative days and months. The locale comes from the stored application language through
 * getLocale, and any locale that isSpecialLocale accepts is replaced by Locale.US. The choice
 * between 12-hour and 24-hour patterns follows the device setting read by is24HourFormat. Dates go
 * through formatDateWithRelativeDay, which returns the today or yesterday string before falling
 * back to a DateFormat. Times build a fresh SimpleDateFormat on each call from a DateFormatStyle
 * pattern.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@SuppressLint({"SimpleDateFormat"})
public class DateTimeUtils {
    // Used by formatTime when forceUtc is set, so the value prints with no local shift.
    public static final TimeZone GMT_TIME_ZONE = TimeZone.getTimeZone("GMT");

    // Pairs a 24-hour pattern with a 12-hour pattern; SHORT leaves out seconds and LONG includes
    // them.
    public enum DateFormatStyle {
        SHORT("HH:mm", "h:mm a"),
        LONG("HH:mm:ss", "h:mm:ss a");
        public final String pattern24h;
        public final String pattern12h;
        
        DateFormatStyle(String p24, String p12) {
            this.pattern24h = p24;
            this.pattern12h = p12;
        }

        public String getPattern12h() {
            return pattern12h;
        }

        public String getPattern24h() {
            return pattern24h;
        }
    }

    // Checks thresholds from the largest down: 10 gives the week label, 3 gives the few-days
    // label, and 0 or any negative count gives the none label.
    public static String getDaysAgoText(int daysCount) {
        if (daysCount >= 28) {
            return ResourceUtils.getString(ResourceIds5.DAYS_AGO_MONTH);
        } else if (daysCount >= 7) {
            return ResourceUtils.getString(ResourceIds5.DAYS_AGO_WEEK);
        } else if (daysCount >= 3) {
            return ResourceUtils.getString(ResourceIds5.DAYS_AGO_FEW);
        } else if (daysCount >= 1) {
            return ResourceUtils.getString(ResourceIds5.DAYS_AGO_ONE);
        } else {
            return ResourceUtils.getString(ResourceIds5.DAYS_AGO_NONE);
        }
    }

    // Style 3 is DateFormat.SHORT, which is used unless the day is today or yesterday.
    public static String formatShortDate(long millis) {
        return formatDateWithRelativeDay(millis, getDateFormat(3));
    }

    // Compares calendar days, not elapsed time. With now at 00:30 local and millis at 23:50 local
    // on the previous day, the two values divide to adjacent day numbers, so the yesterday string
    // is returned although only 40 minutes passed. Future instants give a negative difference and,
    // like differences of 2 or more, are printed with dateFormat.
    public static String formatDateWithRelativeDay(long millis, DateFormat dateFormat) {
        TimeZone tz = DateUtils2.getCurrentTimeZone();
        long now = DateUtils2.getCurrentTimeMillis();
        // the current offset is applied to both instants
        long daysDiff = ((now + tz.getOffset(now)) / 86400000) - ((millis + tz.getOffset(now)) / 86400000);
        if (daysDiff == 0) {
            return ResourceUtils.getString(ResourceIds5.TODAY);
        } else if (daysDiff == 1) {
            return ResourceUtils.getString(ResourceIds5.YESTERDAY);
        } else {
            // The passed format is changed in place, so the caller's DateFormat keeps this time
            // zone afterwards.
            dateFormat.setTimeZone(tz);
            return dateFormat.format(new Date(millis));
        }
    }

    public static String formatDateAndTime(long millis) {
        return formatShortDate(millis) + " " + formatLongTime(millis);
    }

    public static String formatDateMedium(long millis) {
        return formatDateWithRelativeDay(millis, getMediumDateFormat());
    }

    // Treats the value as a time of day in GMT: 90 minutes prints 01:30 with the 24-hour pattern
    // or 1:30 AM with the 12-hour pattern.
    public static String formatOffsetTime(int minutes) {
        return formatTime(minutes * 60000, DateFormatStyle.SHORT, true);
    }

    public static String formatShortTime(long millis) {
        return formatTime(millis, DateFormatStyle.SHORT, false);
    }

    public static String formatLongTime(long millis) {
        return formatTime(millis, DateFormatStyle.LONG, false);
    }

    public static String formatTime(long millis, DateFormatStyle dateFormatStyle, boolean forceUtc) {
        Date date = new Date(millis);
        TimeZone timeZone = forceUtc ? GMT_TIME_ZONE : DateUtils2.getCurrentTimeZone();
        String pattern;
        if(is24HourFormat()) {
            pattern = dateFormatStyle.getPattern24h();
        } else {
            pattern = dateFormatStyle.getPattern12h();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, getDefaultLocale());
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(date);
    }

    // Hours are taken modulo 24, so 25 hours prints 01:00:00. For example, 3723000 ms gives
    // 01:02:03.
    public static String formatDuration(long millis) {
        return StringUtils.format("%02d:%02d:%02d", Long.valueOf((millis / 3600000) % 24), Long.valueOf((millis / 60000) % 60), Long.valueOf((millis / 1000) % 60));
    }

    // Takes the same three fields as formatDuration; isCanonical is passed through to
    // StringUtils.formatWithLocale along with the pattern.
    public static String formatDurationConditional(boolean isCanonical, long millis) {
        return StringUtils.formatWithLocale(isCanonical, "%02d:%02d:%02d", Long.valueOf((millis / 3600000) % 24), Long.valueOf((millis / 60000) % 60), Long.valueOf((millis / 1000) % 60));
    }

    public static String formatElapsed(long millis) {
        return formatElapsedTime(millis, true, true);
    }

    // Picks the widest template the value reaches. From one day up, with includeDays set, it uses
    // days, hours and minutes. From one hour up it uses hours and minutes. Below that it uses
    // minutes, with or without seconds. Without includeDays, hours are not wrapped, so 25 hours
    // gives 25 hours 0 minutes instead of 1 day 1 hour 0 minutes.
    public static String formatElapsedTime(long millis, boolean includeSeconds, boolean includeDays) {
        boolean isNegative = false;
        if (millis < 0) {
            isNegative = true;
        }
        String result;
        // Negative input is formatted by its magnitude, and a minus sign is put in front at the
        // end.
        if (isNegative) {
            millis = Math.abs(millis);
            Logger2.logDebug(DateTimeUtils.class, "${1010}");
        }
        long milliseconds = millis;
        long days = milliseconds / 86400000;
        long hours = includeDays ? (milliseconds / 3600000) % 24 : milliseconds / 3600000;
        long minutes = (milliseconds / 60000) % 60;
        long seconds = (milliseconds / 1000) % 60;
        if (milliseconds >= 86400000 && includeDays) {
            result = ResourceUtils.formatString(ResourceIds5.DURATION_DAYS_HOURS_MINUTES, days, hours, minutes);
        } else if (milliseconds >= 3600000) {
            result = ResourceUtils.formatString(ResourceIds5.DURATION_HOURS_MINUTES, hours, minutes);
        } else if (includeSeconds) {
            result = ResourceUtils.formatString(ResourceIds5.DURATION_MINUTES_SECONDS, minutes, seconds);
        } else {
            result = ResourceUtils.formatString(ResourceIds5.DURATION_MINUTES, minutes);
        }
        if (isNegative) {
            return "-" + result;
        }
        return result;
    }

    public static String formatTimeRange(int startMinutes, int endMinutes) {
        int startHours = startMinutes / 60;
        int startMins = startMinutes % 60;
        int endHours = endMinutes / 60;
        return String.format(String.format("%02d:%02d - %02d:%02d", Integer.valueOf(startHours), Integer.valueOf(startMins), Integer.valueOf(endHours), Integer.valueOf(endMinutes % 60)));
    }

    // Hours become minutes of the day: formatHourRange(8, 24) turns into 480 and 1439 and prints
    // 08:00 - 23:59.
    public static String formatHourRange(int startHour, int endHour) {
        int endMinutes;
        int startMinutes = startHour * 60;
        if (endHour != 24) {
            endMinutes = endHour * 60;
        } else {
            // end of day is shown as 23:59
            endMinutes = (endHour * 60) - 1;
        }
        return formatTimeRange(startMinutes, endMinutes);
    }

    public static DateFormat getDateFormat(int dateFormatStyle) {
        return DateFormat.getDateInstance(dateFormatStyle, getDefaultLocale());
    }

    public static Locale getDefaultLocale() {
        return getLocale(false);
    }

    // Reads the language setting on each call. Passing true returns the parsed locale even when
    // isSpecialLocale accepts it.
    public static Locale getLocale(boolean forceNonSpecial) {
        Locale locale = ResourceLocaleUtils.parseLocale(ItemStoreUtils.get(SettingKeys2.APPLICATION_LANGUAGE));
        if (isSpecialLocale(locale) && !forceNonSpecial) {
            return Locale.US;
        }
        return locale;
    }

    public static DateFormat getMediumDateFormat() {
        return getDateFormat(2);
    }

    // Maps 0 through 11 to month name strings, with 0 as January; any other value gives an empty
    // string without a resource lookup.
    public static String getStatusText(int statusCode) {
        int resourceId;
        switch (statusCode) {
            case 0:
                resourceId = ResourceIds5.JANUARY;
                break;
            case 1:
                resourceId = ResourceIds5.FEBRUARY;
                break;
            case 2:
                resourceId = ResourceIds5.MARCH;
                break;
            case 3:
                resourceId = ResourceIds5.APRIL;
                break;
            case 4:
                resourceId = ResourceIds5.MAY;
                break;
            case 5:
                resourceId = ResourceIds5.JUNE;
                break;
            case 6:
                resourceId = ResourceIds5.JULY;
                break;
            case 7:
                resourceId = ResourceIds5.AUGUST;
                break;
            case 8:
                resourceId = ResourceIds5.SEPTEMBER;
                break;
            case 9:
                resourceId = ResourceIds5.OCTOBER;
                break;
            case 10:
                resourceId = ResourceIds5.NOVEMBER;
                break;
            case 11:
                resourceId = ResourceIds5.DECEMBER;
                break;
            default:
                resourceId = 0;
                break;
        }
        return resourceId == 0 ? "" : ResourceUtils.getString(resourceId);
    }

    public static boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat(ServiceLocator.getAppContext());
    }

    public static boolean isSpecialLocale(Locale locale) {
        return StringUtils.ArabicDigitConverter.isArabicLocale(locale);
    }
}
