/*
 * A scan status entry with a severity, a key and a title, and two independent current/max pairs
 * for progress and value. Two entries are equal when their keys and titles are equal.
 */
package unnamed;

public class ScanStatusItem {

    public final Severity category;
    public final String key;
    public final String title;
    public int currentProgress;
    /**
     * Both max fields start at -1 and keep it until their setter runs. Current values start at 0.
     */
    public int maxProgress = -1;
    public int currentValue;
    public int maxValue = -1;

    public ScanStatusItem(Severity severity, String key, String title) {
        this.category = severity;
        this.key = key;
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }

    public int getCurrentProgress() {
        return this.currentProgress;
    }

    public Severity getCategory() {
        return this.category;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is always equal, even when its key or title is null.
        if (this != obj) {
            if (!(obj instanceof ScanStatusItem)) {
                return false;
            }
            ScanStatusItem scanStatusItem = (ScanStatusItem) obj;
            String key = this.key;
            // A null key or title makes the entry unequal to every other instance. Severity and
            // the counters are not compared.
            if (key == null || !key.equals(scanStatusItem.getKey())) {
                return false;
            }
            String title = this.title;
            if (title == null || !title.equals(scanStatusItem.getTitle())) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int getCurrentValue() {
        return this.currentValue;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Both numbers are stored as given. Nothing checks that current is at most max.
     */
    public void setProgress(int current, int max) {
        this.currentProgress = current;
        this.maxProgress = max;
    }

    public void setValue(int current, int max) {
        this.currentValue = current;
        this.maxValue = max;
    }

    public enum Severity {
        SECURITY_RISK,
        ATTENTION,
        INFORMATION
    }
}
