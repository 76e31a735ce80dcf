/*
 * Contract for a string setting whose type carries a key and a hit-date flag.
 */
package unnamed;

public interface TimestampSetting {

	TimestampType getType();

	String getValue();

	public interface TimestampType {

		boolean isHitDate();

		String getKey();

	}

}
