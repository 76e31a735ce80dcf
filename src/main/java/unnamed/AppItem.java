package unnamed;

import androidx.annotation.NonNull;

/**
 * An application row of a grouped app list (type 0), keyed by its package name. Suggested apps
 * sit in the alternative group, the others in the default group.
 */
public class AppItem implements GroupedItem2 {
    public final boolean suggested;
    public final String packageName;
    public final String name;
    public final boolean enabled;
    public boolean selected;
    public boolean checked;

    public AppItem(String packageName, String name, boolean selected, boolean enabled) {
        this.suggested = false;
        this.packageName = packageName;
        this.name = name;
        this.selected = selected;
        this.checked = selected;
        this.enabled = enabled;
    }

    public AppItem(boolean suggested, String packageName, String name, boolean selected, boolean checked) {
        this.suggested = suggested;
        this.packageName = packageName;
        this.name = name;
        this.selected = selected;
        this.checked = checked;
        this.enabled = true;
    }

    public String getKey() {
        return packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    @NonNull
    public String getTitle() {
        return name;
    }

    /** The icon is loaded by package name. */
    public String getIconSource() {
        return packageName;
    }

    public int getType() {
        return 0;
    }

    public int getViewType() {
        return 0;
    }

    public int getGroupId() {
        return suggested ? GROUP_ALTERNATIVE : GROUP_DEFAULT;
    }

    public int getPosition() {
        return POSITION_DEFAULT;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /** The badge marks a checked (protected) app. */
    public boolean isBadgeVisible() {
        return checked;
    }

    /** The query comes lower-cased from the filter. */
    public boolean matches(String str) {
        return name != null && name.toLowerCase().contains(str);
    }

    public int compareWith(GroupedItem2 other) {
        return getTitle().compareToIgnoreCase(other.getTitle());
    }
}
