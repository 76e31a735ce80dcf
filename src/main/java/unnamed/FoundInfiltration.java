package unnamed;

/**
 * One threat found by a scan, as stored in the found_infiltration table of the scan log. The log
 * id links it to its scan log row and is set once that row exists.
 */
public class FoundInfiltration {
    public final String path;
    public final String threatName;
    public final String packageName;
    public final String appName;
    public int logId;

    public FoundInfiltration(String path, String threatName, String packageName, String appName) {
        this.path = path;
        this.threatName = threatName;
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getPath() {
        return path;
    }

    public String getThreatName() {
        return threatName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }
}
