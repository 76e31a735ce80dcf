/*
 * Closeable sink that writes null, double, long, byte-array or string values, each keyed by an int
 * field number.
 */
package unnamed;

import java.io.Closeable;

public interface FieldWriter extends Closeable {

	void writeNull(int field);

	void writeDouble(int field, double value);

	void writeLong(int field, long value);

	void writeBytes(int field, byte[] value);

	void writeString(int field, String value);

}
