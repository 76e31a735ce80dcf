/*
 * Static helpers that turn times, counts, setting values and license state into English display
 * strings. formatTimeToNow and formatTimeSpan put an elapsed interval into a range label, while
 * formatDurationBucket names a duration by the upper bound of its bucket. Two setting labellers
 * map stored integers to names and mark settings that are not stored. The license labellers query
 * LicenseInfo3 each time they are called, and every interval helper counts a month as 30 days and
 * a year as 360.
 */
package unnamed;

public class LabelFormatter {

    /**
     * The current wall-clock time is used as the stop time.
     */
    public static String formatTimeToNow(final long timeInMillis) {
        return formatTimeSpan(timeInMillis, System.currentTimeMillis());
    }

    public static String formatTimeSpan(final long startTimeInMillis, final long stopTimeInMillis) {
        final String undefined = "undefined";
        final String lessThanDay = "less than 1 day";
        final String dayToThreeDays = "1 day - 3 days";
        final String threeDaysToWeek = "3 days - 1 week";
        final String weekToMonth = "1 week - 1 month";
        final String monthToTwoMonths = "1 month - 2 months";
        final String twoMonthsToSixMonths = "2 months - 6 months";
        final String sixMonthsToYear = "6 months - 1 year";
        final String aboveYear = "More than 1 year";

        // 24 * 60 * 60 * 1000 is computed in int as 86,400,000, which fits, before it widens to
        // long; the later multiples are long because DAY is long.
        final long DAY = 24 * 60 * 60 * 1000;
        final long ONE_DAY = DAY;
        final long THREE_DAYS = 3 * DAY;
        final long ONE_WEEK = 7 * DAY;
        final long ONE_MONTH = 30 * DAY;
        final long TWO_MONTHS = 60 * DAY;
        final long SIX_MONTHS = 180 * DAY;
        final long ONE_YEAR = 360 * DAY;

        // A start of 0 is taken to mean no start time, so the delta becomes 0 and the result is
        // "less than 1 day".
        final long startTime = startTimeInMillis == 0L ? stopTimeInMillis : startTimeInMillis;
        final long delta = stopTimeInMillis - startTime;

        // A start later than the stop gives a negative delta.
        if (delta < 0L) {
            return undefined;
        }

        // Checks run in ascending order with each lower bound inclusive. For example, a delta of
        // exactly 3 days (259,200,000 ms) fails the THREE_DAYS test and returns "3 days - 1 week".
        if (delta < ONE_DAY) {
            return lessThanDay;
        }

        if (delta < THREE_DAYS) {
            return dayToThreeDays;
        }

        if (delta < ONE_WEEK) {
            return threeDaysToWeek;
        }

        if (delta < ONE_MONTH) {
            return weekToMonth;
        }

        if (delta < TWO_MONTHS) {
            return monthToTwoMonths;
        }

        if (delta < SIX_MONTHS) {
            return twoMonthsToSixMonths;
        }

        if (delta < ONE_YEAR) {
            return sixMonthsToYear;
        }

        return aboveYear;
    }

    public static String formatDurationBucket(final long durationInMillis) {
        String bucket;

        // This is one hour, 3,600,000 ms, and the first bucket ends at 30 hours, not at one day.
        final long MIN_HOUR = 60 * 60 * 1000;
        final long DAY = 24 * MIN_HOUR;

        final long THREE_DAYS = 3 * DAY;
        final long WEEK = 7 * DAY;
        final long MONTH = 30 * DAY;
        final long TWO_MONTHS = 60 * DAY;
        final long HALF_YEAR = 180 * DAY;
        final long YEAR = 360 * DAY;
        final long THIRTY_HOUR = 30 * MIN_HOUR;

        // Each label is the bucket's upper bound. For example, 2 days (172,800,000 ms) is at least
        // 30 hours (108,000,000) and below 3 days, so the result is "3 days"; negative durations
        // fall into the first bucket.
        if (durationInMillis < THIRTY_HOUR) {
            bucket = "30 hours";
        } else if (durationInMillis < THREE_DAYS) {
            bucket = "3 days";
        } else if (durationInMillis < WEEK) {
            bucket = "1 week";
        } else if (durationInMillis < MONTH) {
            bucket = "1 month";
        } else if (durationInMillis < TWO_MONTHS) {
            bucket = "2 months";
        } else if (durationInMillis < HALF_YEAR) {
            bucket = "6 months";
        } else if (durationInMillis < YEAR) {
            bucket = "1 year";
        } else {
            bucket = "More than 1 year";
        }

        return bucket;
    }

    public static String getItemCountLabel(final int itemCount) {
        final String countLabel;
        // Only 0, 1 and 2 get their own labels, and every other value, negatives included, takes
        // the default.
        switch (itemCount) {
            case 0:
                countLabel = "Empty";
                break;
            case 1:
                countLabel = "One item";
                break;
            case 2:
                countLabel = "Two items";
                break;
            default:
                countLabel = "More than 3 items";
                break;
        }
        return countLabel;
    }

    public static String getScanModeLabel(final ConfigSetting<Integer> setting) {
        // Only values 1 and 2 have names, and any other stored value gives an empty label.
        final int scanMode = ItemStoreUtils.get(setting);
        String upperLabel;
        switch (scanMode) {
            case 1:
                upperLabel = "Smart";
                break;
            case 2:
                upperLabel = "Deep";
                break;
            default:
                upperLabel = "";
                break;
        }

        // When the setting is not stored, whatever get returned is wrapped. For example, a value
        // of 2 gives "Not Set (Deep)" and an unmatched value gives "Not Set ()".
        if (!ItemStoreUtils.contains(setting)) {
            upperLabel = StringUtils.format("%s (%s)", "Not Set", upperLabel);
        }

        return upperLabel;
    }

    public static String getUpdateIntervalLabel(final ConfigSetting<Integer> setting) {
        // The labels show the value is in minutes: 360 is 6 × 60, 1440 is one day, 4320 is three
        // days and 10080 is seven days.
        final int updateInterval = ItemStoreUtils.get(setting);
        String upperLabel;
        switch (updateInterval) {
            case 360:
                upperLabel = "Six hours";
                break;
            case 1440:
                upperLabel = "One Day";
                break;
            case 4320:
                upperLabel = "Three Days";
                break;
            case 10080:
                upperLabel = "Every Week";
                break;
            default:
                upperLabel = "";
                break;
        }

        if (!ItemStoreUtils.contains(setting)) {
            upperLabel = StringUtils.format("%s (%s)", "Not Set", upperLabel);
        }

        return upperLabel;
    }

    public static String getLicenseTypeLabel() {
        String label;
        // Without a license the plan is not read. A PREMIUM plan is then split into trial and paid
        // by isTrialLicense.
        if (LicenseInfo3.getLicenseModule().getLicense() != null) {
            switch (LicenseInfo3.getPlan()) {
                case FREE:
                    label = "Free";
                    break;
                case PREMIUM:
                    label = LicenseInfo3.getLicenseModule().isTrialLicense() ? "Trial" : "Premium";
                    break;
                default:
                    label = "Unknown";
                    break;
            }
        } else {
            label = "Unknown";
        }
        return label;
    }

    public static String getLicenseStatusLabel() {
        // A missing license wins over the expiry check, which is reached only when a license
        // exists.
        return LicenseInfo3.getLicenseModule().getLicense() == null ? "Unknown" : LicenseInfo3.isExpiringSoon() ? "Going to expire" : "Active";
    }

    public static String getBillingPeriodLabel() {
        String label;
        // The renewal period is read from the current license. 1 maps to monthly and 12 to yearly,
        // and any other period is "Unknown".
        final int period = LicenseInfo3.getLicenseModule().getLicense().getRenewalPeriod();
        switch (period) {
            case 1:
                label = "monthly";
                break;
            case 12:
                label = "yearly";
                break;
            default:
                label = "Unknown";
                break;
        }
        return label;
    }
}
