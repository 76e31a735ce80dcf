package unnamed;

/**
 * Browser entry of a prescription: the browser's package and version it applies to, the id of its
 * URL field and the steps that reach it.
 */
public class BaseEntry {
    public final String packageName;
    public final int browserVersion;
    public final String urlField;
    public final String steps;

    public BaseEntry(String packageName, int browserVersion, String urlField, String steps) {
        this.packageName = packageName;
        this.browserVersion = browserVersion;
        this.urlField = urlField;
        this.steps = steps;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getBrowserVersion() {
        return browserVersion;
    }

    public String getUrlField() {
        return urlField;
    }

    public String getSteps() {
        return steps;
    }
}
