package unnamed;

/**
 * One observed item, such as a started app (package and activity), a Wi-Fi network (SSID) or a
 * clipboard text, with the time span in which it was seen. Listeners filter items by their name,
 * which getTopic returns.
 */
public class ItemEvent {
    public final String name;
    public String activityName;
    public long startTime;
    public long endTime;
    /** True when the item was added, false when an existing item was updated. */
    public boolean added;

    public ItemEvent(String name) {
        this.name = name;
    }

    public ItemEvent(String packageName, String activityName) {
        this.name = packageName;
        this.activityName = activityName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return name;
    }

    public String getTopic() {
        return name;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
