package unnamed;

/**
 * One row of the antiphishing history: the blocked address, when it was blocked, its category,
 * the browser package it was opened in, and what the user chose on the warning page.
 */
public class LogEntry2 {
    public int id;
    public final String url;
    public final long time;
    public final UrlCategory category;
    public final String packageName;
    public ExitChoice userAction;

    /**
     * The user has not proceeded to the site yet, so the choice starts as LEAVE.
     */
    public LogEntry2(String url, long time, UrlCategory category, String packageName) {
        this(url, time, category, packageName, ExitChoice.LEAVE);
    }

    public LogEntry2(String url, long time, UrlCategory category, String packageName, ExitChoice userAction) {
        this.url = url;
        this.time = time;
        this.category = category;
        this.packageName = packageName;
        this.userAction = userAction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public long getTime() {
        return time;
    }

    public UrlCategory getCategory() {
        return category;
    }

    public String getPackageName() {
        return packageName;
    }

    public ExitChoice getUserAction() {
        return userAction;
    }

    public void setUserAction(ExitChoice userAction) {
        this.userAction = userAction;
    }
}
