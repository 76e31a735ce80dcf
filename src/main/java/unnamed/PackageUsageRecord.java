package unnamed;

/**
 * Stores a package name together with a counter.
 */
public class PackageUsageRecord implements ReadyState {

	public String packageName;
	public int count = 0;
	public int state = 0;

	/**
	 * Default constructor.
	 */
	public PackageUsageRecord() {
	}

	/**
	 * Object constructor.
	 *
	 * @param packageName name of the package.
	 */
	public PackageUsageRecord(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public void setState(int state) {
		this.state = state;
	}

	@Override
	public int getState() {
		return state;
	}

	/**
	 * @return stored count.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @return name of the package.
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * Serializes only packageName and count; state is not written, so it does not survive a round
	 * trip through removeCallback.
	 */
	@Override
	public void addCallback(ResultCallback11 jsonWriter) {
		ServerEntry object = new ServerEntry();
		object.putString("packageName", packageName);
		object.putInt("count", count);
		jsonWriter.onResult(object);
	}

	/**
	 * Increments the count, wrapping back to zero when it cannot grow any more.
	 */
	public void increment() {
		// A negative count also resets to zero, so after increment() the count is never negative.
		if (count >= 0 && count < Integer.MAX_VALUE)
			count++;
		else
			count = 0;
	}

	/**
	 * Overwrites both fields from the reader's data, replacing whatever the constructor set.
	 */
	@Override
	public void removeCallback(ThreatReader jsonReader) {
		ServerEntry object = jsonReader.getData();
		packageName = object.getString("packageName");
		count = object.getInt("count");
	}

	/**
	 * Sets the count.
	 *
	 * @param count count to be set
	 */
	public void setCount(int count) {
		this.count = count;
	}
}
