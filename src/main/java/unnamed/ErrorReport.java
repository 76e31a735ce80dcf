/*
 * Mutable record of an error's message, summary, tag, details, category, stack trace and
 * timestamp, filled in through Builder or the static setters.
 */
package unnamed;

public class ErrorReport {
    public String message;
    public String summary;
    public String tag;
    public String details;
    public String category;
    public StackTraceElement[] stackTrace;
    /**
     * Stays 0 unless withTimestamp or setTimestamp assigns it.
     */
    public long timestamp;
    /**
     * No setter or Builder method assigns flagged, so it stays false unless the public field is
     * set directly.
     */
    public boolean flagged;

    /**
     * Writes into one ErrorReport created up front; build returns that same object rather than a
     * copy, so later with calls still change a report already handed out, and building twice gives
     * the same instance.
     */
    public static class Builder {
        public ErrorReport report = new ErrorReport();

        public Builder() {
        }

        public ErrorReport build() {
            return this.report;
        }

        public Builder withCategory(String str) {
            ErrorReport.setCategory(this.report, str);
            return this;
        }

        public Builder withDetails(String str) {
            ErrorReport.setDetails(this.report, str);
            return this;
        }

        public Builder withTimestamp(long j) {
            ErrorReport.setTimestamp(this.report, j);
            return this;
        }

        public Builder withMessage(String str) {
            ErrorReport.setMessage(this.report, str);
            return this;
        }

        public Builder withSummary(String str) {
            ErrorReport.setSummary(this.report, str);
            return this;
        }

        public Builder withTag(String str) {
            ErrorReport.setTag(this.report, str);
            return this;
        }

        public Builder withStackTrace(StackTraceElement[] stackTraceElementArr) {
            ErrorReport.setStackTrace(this.report, stackTraceElementArr);
            return this;
        }
    }

    /**
     * Each static setter assigns the field and returns the value passed in, so a call can sit
     * inside a larger expression.
     */
    public static String setMessage(ErrorReport errorReport, String str) {
        errorReport.message = str;
        return str;
    }

    public static String setSummary(ErrorReport errorReport, String str) {
        errorReport.summary = str;
        return str;
    }

    public static String setTag(ErrorReport errorReport, String str) {
        errorReport.tag = str;
        return str;
    }

    public static String setDetails(ErrorReport errorReport, String str) {
        errorReport.details = str;
        return str;
    }

    public static String setCategory(ErrorReport errorReport, String str) {
        errorReport.category = str;
        return str;
    }

    public static long setTimestamp(ErrorReport errorReport, long j) {
        errorReport.timestamp = j;
        return j;
    }

    public static StackTraceElement[] setStackTrace(ErrorReport errorReport, StackTraceElement[] stackTraceElementArr) {
        errorReport.stackTrace = stackTraceElementArr;
        return stackTraceElementArr;
    }

    public String getCategory() {
        return this.category;
    }

    public String getDetails() {
        return this.details;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getMessage() {
        return this.message;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * Returns the stored array itself, the same reference passed to setStackTrace, so changes to
     * it show up in the report.
     */
    public StackTraceElement[] getStackTrace() {
        return this.stackTrace;
    }

    public boolean isFlagged() {
        return this.flagged;
    }
}
