/*
 * Keeps a progress value, a warnings count that starts at 3, and the threat's EntryData.
 * addCallback writes the count and threat fields into a ServerEntry and hands it to a callback,
 * and removeCallback rebuilds them from a ThreatReader's data. Progress is not part of that entry,
 * so it is not restored.
 */
package unnamed;

public class ThreatInfoState implements ReadyState {
    public int progress;
    /**
     * Used for new states and whenever stored data lacks WARNINGS_COUNT; decrementWarnings lowers
     * it with no floor.
     */
    public int warningsCount = 3;
    public EntryData threatInfo;

    public ThreatInfoState() {
        this.threatInfo = new EntryData();
    }

    public ThreatInfoState(EntryData threatInfo) {
        this.threatInfo = threatInfo;
    }

    @Override // unnamed.ReadyState
    public void setState(int state) {
        this.progress = state;
    }

    @Override // unnamed.ReadyState
    public int getState() {
        return this.progress;
    }

    public void decrementWarnings() {
        this.warningsCount--;
    }

    public EntryData getThreatInfo() {
        return this.threatInfo;
    }

    @Override // unnamed.ReadyState
    public void addCallback(ResultCallback11 resultCallback) {
        ServerEntry jsonObjectImpl = new ServerEntry();
        jsonObjectImpl.putInt("WARNINGS_COUNT", this.warningsCount);
        jsonObjectImpl.putString("PATH", this.threatInfo.getPath());
        // Null optional names are left out of the entry, while PATH is always written.
        if (this.threatInfo.getAppName() != null) {
            jsonObjectImpl.putString("APP_NAME", this.threatInfo.getAppName());
        }
        if (this.threatInfo.getThreatName() != null) {
            jsonObjectImpl.putString("THREAT_NAME", this.threatInfo.getThreatName());
        }
        if (this.threatInfo.getPackageName() != null) {
            jsonObjectImpl.putString("PACKAGE_NAME", this.threatInfo.getPackageName());
        }
        resultCallback.onResult(jsonObjectImpl);
    }

    public int getWarningsCount() {
        return this.warningsCount;
    }

    @Override // unnamed.ReadyState
    public void removeCallback(ThreatReader payloadSource) {
        ServerEntry data = payloadSource.getData();
        // Entries without the key fall back to 3, matching the field's initial value.
        if (data.containsKey("WARNINGS_COUNT")) {
            this.warningsCount = data.getInt("WARNINGS_COUNT");
        } else {
            this.warningsCount = 3;
        }
        String path = data.getString("PATH");
        String appName = data.getString("APP_NAME");
        String packageName = data.getString("PACKAGE_NAME");
        String threatName = data.getString("THREAT_NAME");
        // The argument order is path, threat name, app name, package name; a missing key passes on
        // whatever getString returns for it.
        this.threatInfo = new EntryData(path, threatName, appName, packageName);
    }
}
