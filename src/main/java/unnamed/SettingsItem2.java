/*
 * Models one settings entry as title and description resource ids plus an optional state key that
 * links it to key-value storage. Subclasses supply the value as a string through setValue and
 * getValue. applyTo copies the stored value into the item, and applyValue writes the item's
 * current value back. Both do nothing when no key is set.
 */
package unnamed;

import android.view.View;

public abstract class SettingsItem2 {

    public final int titleId;
    public final int descriptionId;
    public final StateKey item;

    public boolean enabled = true;
    public String summary;

    public SettingsItem2(int titleId, int descriptionId, StateKey item) {
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.item = item;
    }

    /**
     * The string is looked up from getDescriptionId(). When asLink is false it is inserted into
     * the titleFormat format resource; when true it is returned as looked up.
     */
    public String getTitle(boolean asLink) {
        String title = ResourceUtils.getString(getDescriptionId());

        if (!asLink) {
            title = ResourceUtils.getFormattedString(ResourceIds5.titleFormat, title);
        }

        return title;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getDescriptionId() {
        return descriptionId;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The string stored under this item's key is handed to the subclass's setValue; a null key
     * skips the read entirely.
     */
    public void applyTo(EnumKeyedStorage<StateKey> recipient) {
        if (item != null) {
            setValue(recipient.get(item));
        }
    }

    /**
     * Mirror of applyTo: the subclass's current getValue() is stored under the key, and a null key
     * means nothing is written.
     */
    public void applyValue(StateWriter<StateKey> recipientId) {
        if (item != null) {
            recipientId.put(item, getValue());
        }
    }

    public abstract void setValue(String value);

    public abstract String getValue();

    public void setState(boolean visible, boolean disabled, String stateSummary) {
        // Stored as the inverse of the flag, so passing disabled=true leaves isEnabled() returning
        // false.
        enabled = !disabled;
        summary = stateSummary;

        isVisible();
    }

    public boolean isVisible() {
        return true;
    }

    public void bindView(View view) {
        view.findViewById(getTitleId());
    }
}
