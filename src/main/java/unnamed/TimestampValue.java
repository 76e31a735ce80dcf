/*
 * Pairs a timestamp kind with its time as formatted text. The kind supplies the key and whether it
 * counts as a hit date.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampValue implements TimestampSetting {

	public final TimestampKind type;
	public final String value;

	/**
	 * Uses the US locale and the JVM's default time zone. For example, 0 millis in a UTC zone
	 * formats as 1970-01-01 00:00:00.
	 */
	public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

	public TimestampValue(TimestampKind type, long value) {
		super();
		this.type = type;
		// Formatted once at construction. The raw milliseconds are not kept.
		this.value = DATE_FORMAT.format(new Date(value));
	}

	@Override public TimestampSetting.TimestampType getType() {
		return type;
	}

	@Override public String getValue() {
		return value;
	}

	public enum TimestampKind implements TimestampSetting.TimestampType {

		CHC_GM_DATETIME("chc_gmdatetime", false), CHC_DATETIME("chc_datetime", false),
		FIRST_HIT_DATE("firsthitdate", true), LAST_HIT_DATE("lasthitdate", true);

		public final String key;
		
		public final boolean hitDate;

		TimestampKind(String key, boolean hitDate) {
			this.key = key;
			this.hitDate = hitDate;
		}

		@Override
		public boolean isHitDate() {
			return this.hitDate;
		}
		
		@Override
		public String getKey() {
			return key;
		}

	}

}
