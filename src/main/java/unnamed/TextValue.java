/*
 * Pairs a TextKind with a string behind TimestampSetting: getType returns the kind itself, whose
 * getKey supplies the key and whose isHitDate is false for every constant.
 */
package unnamed;

/**
 * A fixed text attribute of a sample report, written under the key of its kind.
 */
public class TextValue implements TimestampSetting {

	public final TextKind type;
	public final String value;

	public TextValue(TextKind type, String value) {
		this.type = type;
		this.value = value;
	}

	@Override public TimestampSetting.TimestampType getType() {
		return type;
	}

	@Override public String getValue() {
		return value;
	}

	public enum TextKind implements TimestampSetting.TimestampType {

		/**
		 * Keys are fixed strings and are not derived from name(), so renaming a constant keeps its
		 * key; for example, SESSION_ID stays "sessionid".
		 */
		CHC_P_VERSION("chc_pversion"), CHC_S_VERSION("chc_sversion"), CHC_VALID("chc_valid"),
		RAC_P_VERSION("rac_pversion"), HIT_COUNT("hitcount"), FIRST_HIT_DATE_DELTA("firsthitdatedelta"),
		SESSION_ID("sessionid"), CLIENT_COUNT("clientcount");

		public final String key;

		TextKind(String key) {
			this.key = key;
		}

		@Override
		public boolean isHitDate() {
			return false;
		}

		@Override
		public String getKey() {
			return key;
		}
	}
}
