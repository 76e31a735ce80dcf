/*
 * Holds a contact's notification settings as keyed values in a ServerEntry (name, numbers,
 * notifications, showOnLockScreen, commandTypes), plus a separate integer priority exposed as the
 * ReadyState state. The callback methods hand the entry out and replace it wholesale, so every
 * value except priority lives only in that entry.
 */
package unnamed;

import java.util.List;

public class NotificationSettings implements ReadyState {
    public ServerEntry settings = new ServerEntry();
    public int priority;

    static {
        new NotificationSettings("", null);
    }

    /**
     * Only notifications is preset; the other keys stay unset until their setters run.
     */
    public NotificationSettings() {
        setNotifications(true);
    }

    public NotificationSettings(String name, List<String> numbers) {
        setName(name);
        setNumbers(numbers);
        setNotifications(true);
        setShowOnLockScreen(true);
    }

    @Override
    public void setState(int priority) {
        this.priority = priority;
    }

    @Override
    public int getState() {
        return priority;
    }

    /**
     * Builds a fresh instance and then replaces its entry with a clone of this one, so the
     * notifications default set by the constructor is overwritten.
     */
    public NotificationSettings clone() {
        NotificationSettings result = new NotificationSettings();
        result.settings = settings.clone();
        result.priority = priority;
        return result;
    }

    public String getName() {
        return settings.getString("name");
    }

    /**
     * Hands the current entry to the callback at once rather than storing the callback.
     */
    @Override
    public void addCallback(ResultCallback11 resultCallback) {
        resultCallback.onResult(settings);
    }

    public List<String> getNumbers() {
        return settings.getStringList("numbers");
    }

    /**
     * Swaps in the entry's data as the new settings and discards the previous entry; priority is
     * untouched.
     */
    @Override
    public void removeCallback(ThreatReader entry) {
        settings = entry.getData();
    }

    public List<String> getCommandTypes() {
        return settings.getStringList("commandTypes");
    }

    public boolean isNotifications() {
        return settings.getBoolean("notifications");
    }

    public void setNotifications(boolean notifications) {
        settings.putBoolean("notifications", notifications);
    }

    public void setName(String name) {
        settings.putString("name", name);
    }

    public void setNumbers(List<String> numbers) {
        settings.putStringList("numbers", numbers);
    }

    public void setShowOnLockScreen(boolean showOnLockScreen) {
        settings.putBoolean("showOnLockScreen", showOnLockScreen);
    }

    public void setCommandTypes(List<String> commandTypes) {
        settings.putStringList("commandTypes", commandTypes);
    }
}
