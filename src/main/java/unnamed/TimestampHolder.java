/*
 * Read and write access to a single long timestamp.
 */
package unnamed;

public interface TimestampHolder {

	long getTimestamp();

	void setTimestamp(long timestamp);
}
