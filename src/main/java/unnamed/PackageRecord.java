/*
 * Holds a package name, a timestamp and a version number. addCallback writes the name and
 * timestamp into a new ServerEntry under the keys "package" and "time" and passes it to the
 * callback.
 */
package unnamed;

public class PackageRecord implements ReadyState {
	public String packageName;
	public long timestamp;
	public int version;

	/**
	 * The state value is the record version; addCallback and removeCallback never include it.
	 */
	@Override
	public void setState(int version) {
		this.version = version;
	}

	@Override
	public int getState() {
		return this.version;
	}

	@Override
	public void addCallback(ResultCallback11 callback) {
		ServerEntry entry = new ServerEntry();
		entry.putString("package", packageName);
		entry.putLong("time", timestamp);
		callback.onResult(entry);
	}

	@Override
	public void removeCallback(ThreatReader payload) {
		ServerEntry entry = payload.getData();
		// The keys read here must match the ones written in addCallback, or the fields come back
		// without the stored values.
		packageName = entry.getString("package");
		timestamp = entry.getLong("time");
	}
}
