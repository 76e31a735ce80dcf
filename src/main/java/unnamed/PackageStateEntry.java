/*
 * Holds a package name, a time and a retry count. addCallback writes the name and time into a new
 * ServerEntry for the writer, and removeCallback reads them back from the reader's ServerEntry
 * under the same keys. The retry count is only set and read through setState and getState, and it
 * never enters the bundle.
 */
package unnamed;

public class PackageStateEntry implements ReadyState
{
    public String packageName;
    public long m_time;
    public int retryCount;

    @Override
    public void addCallback(ResultCallback11 threatWriter) {
        ServerEntry dataBundle = new ServerEntry();
        dataBundle.putString("m_packageName", packageName);
        dataBundle.putLong("m_time", m_time);
        threatWriter.onResult(dataBundle);
    }

    @Override
    public void removeCallback(ThreatReader jsonRpcData) {
        ServerEntry dataBundle2 = jsonRpcData.getData();
        packageName = dataBundle2.getString("m_packageName");
        m_time = dataBundle2.getLong("m_time");
    }

    @Override
    public void setState(int value) {
        retryCount = value;
    }

    @Override
    public int getState() {
        return retryCount;
    }
}
