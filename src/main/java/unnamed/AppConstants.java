/*
 * Shared string, time and format constants. The time values are built from one another, so
 * changing a base unit such as HOURS_PER_DAY changes every value derived from it.
 */
package unnamed;

import java.io.File;

public interface AppConstants {
	String COLON = ":";

	String DOT = ".";

	String COMMA = ",";

	String SEMICOLON = ";";

	String AMPERSAND = "&";

	String UNDERSCORE = "_";

	String DASH = "-";

	String MIME_TYPE_HTML = "text/html";

	String ENCODING_UTF8 = "utf-8";

	String ZERO_PADDING = "000000000000000";

	String LIST_SEPARATOR = SEMICOLON;

	int MILLIS_PER_SECOND = 1000;

	int HOURS_PER_DAY = 24;

	int THOUSAND = 1000;

	int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

	int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;

	int MILLIS_PER_DAY = HOURS_PER_DAY * MILLIS_PER_HOUR;

	/**
	 * 7 × 86,400,000 = 604,800,000, which still fits in an int.
	 */
	int MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;

	/**
	 * The cast to long comes before the multiply: 30 × 86,400,000 = 2,592,000,000 is past int's
	 * maximum of 2,147,483,647 and would overflow in int arithmetic.
	 */
	long MILLIS_PER_30_DAYS = 30 * (long)MILLIS_PER_DAY;

	long MILLIS_PER_360_DAYS = 360 * (long)MILLIS_PER_DAY;

	int SECONDS_PER_MINUTE = 60;

	/**
	 * SECONDS_PER_MINUTE supplies the 60 here, giving 24 × 60 = 1440.
	 */
	int MINUTES_PER_DAY = HOURS_PER_DAY * SECONDS_PER_MINUTE;

	int MINUTES_PER_HOUR = SECONDS_PER_MINUTE;

	int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * MINUTES_PER_HOUR;

	int SECONDS_PER_DAY = SECONDS_PER_HOUR * HOURS_PER_DAY;

	int HALF_DAY_MINUTES = 12 * MINUTES_PER_HOUR;

	int DAYS_PER_WEEK = 7;

	int DAYS_PER_4_WEEKS = 4 * DAYS_PER_WEEK;

	int TWO = 2;

	int FIVE = 5;

	Character DASH_CHAR = '-';

	String FILE_SEPARATOR = File.separator;

	String SUPPORT_EMAIL = "support@vendor.example";

	String HTML_EXTENSION = ".htm";

	String ASSET_FILE_PREFIX = "file:///android_asset/";

	String EULA_KEY = "eula";

	String EMPTY_STRING = "";
	String SPACE = " ";
	String NON_BREAKING_SPACE = "\u00A0";
	String NULL_TEXT = "NULL";
	String PLUS_SPACE = " +";
	String NEWLINE = "\n";
	String BULLET_SPACE = "\u2022 ";

	String SYSTEM_DEFAULT = "SYSTEM_DEFAULT";
}
