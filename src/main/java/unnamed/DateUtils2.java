/*
 * Date helpers that format and parse timestamps with fixed patterns, get the current time and zone
 * from the TimeProvider service, and round times down to the start of a day or month. Each
 * reusable SimpleDateFormat is held per thread because instances are mutable while formatting and
 * parsing. Every pattern uses Locale.US and GMT unless a zone is passed in. createDateFormat is
 * the single builder behind every format.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {
    public static final TimeZone utcZone;
    /**
     * Each thread lazily gets its own instance through initialValue, so callers may use get() from
     * any thread without locking.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormat;
    public static final ThreadLocal<SimpleDateFormat> isoFormat;
    public static final ThreadLocal<SimpleDateFormat> isoMillisFormat;
    public static final ThreadLocal<SimpleDateFormat> isoLocalFormat;

    public DateUtils2() {
        super();
    }

    /**
     * Delegates to newUtcDateFormat, so every thread-local format below is in GMT.
     */
    public static SimpleDateFormat newDateFormat(String pattern) {
        return DateUtils2.newUtcDateFormat(pattern);
    }

    /**
     * Calendar field constants 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND,
     * so this leaves midnight of the calendar's current day in its own zone.
     */
    public static void clearTime(Calendar c) {
        c.set(11, 0);
        c.set(12, 0);
        c.set(13, 0);
        c.set(14, 0);
    }

    public static String formatDate(long utcDate) {
        return dateFormat.get().format(new Date(utcDate));
    }

    public static String formatDateTime(long utcDate) {
        return isoFormat.get().format(new Date(utcDate));
    }

    /**
     * Builds a new format on every call instead of using a thread-local one, because the zone
     * varies from call to call.
     */
    public static String formatDateTimeInZone(long utcDate, TimeZone zone) {
        // The trailing Z is a quoted literal, so the output ends in the letter Z whatever zone is
        // passed.
        return DateUtils2.createDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", zone).format(new Date(utcDate));
    }

    public static String formatDateTimeMillis(long utcDate) {
        return isoMillisFormat.get().format(new Date(utcDate));
    }

    /**
     * Both the zone and the instant come from the TimeProvider service rather than from the device
     * clock.
     */
    public static Calendar getCalendar() {
        Calendar c = Calendar.getInstance(DateUtils2.getCurrentTimeZone());
        c.setTimeInMillis(DateUtils2.getCurrentTimeMillis());
        return c;
    }

    @Deprecated
    public static long getCurrentTimeMillis() {
        return ServiceLocator.getService(TimeProvider.class).getOffsetMillis();
    }

    @Deprecated
    public static TimeZone getCurrentTimeZone() {
        return ServiceLocator.getService(TimeProvider.class).getTimeZone();
    }

    public static SimpleDateFormat newUtcDateFormat(String pattern) {
        return DateUtils2.createDateFormat(pattern, null);
    }

    /**
     * Never returns null. A null zone means GMT, and if construction throws, for example on an
     * invalid pattern, the error is logged and a default SimpleDateFormat with the default locale,
     * pattern and zone is returned instead.
     */
    public static SimpleDateFormat createDateFormat(String pattern, TimeZone timeZone) {
        SimpleDateFormat dateFormat = null;
        try {
            dateFormat = new SimpleDateFormat(pattern, Locale.US);
            dateFormat.setTimeZone(timeZone == null ? DateUtils2.utcZone : timeZone);
        }
        catch(Exception e) {
            Logger2.logErrorValues(DateUtils2.class, "${685}");
        }

        dateFormat = dateFormat == null ? new SimpleDateFormat() : dateFormat;
        return dateFormat;
    }

    public static long startOfDay(long timeInMillis) {
        return DateUtils2.startOfDayInZone(timeInMillis, null);
    }

    public static long startOfDayInZone(long timeInMillis, TimeZone timeZone) {
        // A null zone falls back to the device default zone, not to the GMT used by the formats
        // above.
        Calendar date = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);
        date.setTimeInMillis(timeInMillis);
        DateUtils2.clearTime(date);
        return date.getTimeInMillis();
    }

    public static long startOfMonth(long timeInMillis) {
        return DateUtils2.startOfMonthInZone(timeInMillis, null);
    }

    public static long startOfMonthInZone(long timeInMillis, TimeZone timeZone) {
        Calendar date = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);
        date.setTimeInMillis(timeInMillis);
        DateUtils2.clearTime(date);
        // Field 5 is DAY_OF_MONTH, so after clearing the time the result is midnight on the first
        // of the month.
        date.set(5, 1);
        return date.getTimeInMillis();
    }

    public static int getDefaultOffsetSeconds() {
        // Uses the device default zone at the provider's current time, including daylight saving.
        // For example, a zone at three hours ahead of GMT gives 10800000 ms divided by 1000, which
        // is 10800.
        return TimeZone.getDefault().getOffset(DateUtils2.getCurrentTimeMillis()) / 1000;
    }

    public static int getTimeOffset() { return getDefaultOffsetSeconds(); }

    public static int getRawOffsetSeconds() {
        // Raw offset of the provider's zone in seconds, so daylight saving is not included.
        return DateUtils2.getCurrentTimeZone().getRawOffset() / 1000;
    }

    public static boolean isInFuture(long timeInMillis) {
        // Returns true only when the provider's current time is strictly later than timeInMillis;
        // equal times give false.
        return DateUtils2.getCurrentTimeMillis() > timeInMillis;
    }

    public static long parseDate(String value) {
        long result = 0L;
        // Blank input returns 0 without logging; unparseable input also returns 0 after logging.
        if(StringUtils.isBlank(value)) {
            return result;
        }

        try {
            // The plain date is read as midnight in the provider's zone, not in GMT.
            return DateUtils2.createDateFormat("yyyy-MM-dd", DateUtils2.getCurrentTimeZone()).parse(value).getTime();
        }
        catch(ParseException e) {
            Logger2.logErrorValues(DateUtils2.class, "${687}", value);
            return result;
        }
    }

    public static long parseDateTime(String value) {
        long result = 0L;
        if(StringUtils.isBlank(value)) {
            return result;
        }

        // Only text with the literal Z suffix matches here; anything else throws and falls through
        // to the second pattern.
        try {
            return isoFormat.get().parse(value).getTime();
        }
        catch(ParseException e) {
            // fall back to the format without the zone designator
        }

        try {
            // DateFormat.parse may stop before the end of the text, so a value with fractional
            // seconds parses here to whole seconds. The time is still read as GMT, because this
            // format was also built through newDateFormat.
            return isoLocalFormat.get().parse(value).getTime();
        }
        catch(ParseException e) {
            Logger2.logErrorValues(DateUtils2.class, "${686}", value);
            return result;
        }
    }

    static {
        // GMT is the default zone for every format that createDateFormat builds without an
        // explicit zone.
        utcZone = TimeZone.getTimeZone("GMT");
        dateFormat = new ThreadLocal<SimpleDateFormat>() {
            @Override
            public SimpleDateFormat initialValue() {
                return DateUtils2.newDateFormat("yyyy-MM-dd");
            }
        };
        isoFormat = new ThreadLocal<SimpleDateFormat>() {
            @Override
            public SimpleDateFormat initialValue() {
                return DateUtils2.newDateFormat("yyyy-MM-dd\'T\'HH:mm:ss\'Z\'");
            }
        };
        isoMillisFormat = new ThreadLocal<SimpleDateFormat>() {
            @Override
            public SimpleDateFormat initialValue() {
                return DateUtils2.newDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'");
            }
        };
        isoLocalFormat = new ThreadLocal<SimpleDateFormat>() {
            @Override
            public SimpleDateFormat initialValue() {
                return DateUtils2.newDateFormat("yyyy-MM-dd\'T\'HH:mm:ss");
            }
        };
    }
}
