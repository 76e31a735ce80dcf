package unnamed;

import androidx.annotation.Nullable;

/**
 * A group of Android permissions (for example CONTACTS) with its label for display. Two groups are
 * equal when name and label are.
 */
public class PermissionGroup {
    public final String name;
    public final String label;

    public PermissionGroup(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionGroup)) {
            return false;
        }
        PermissionGroup other = (PermissionGroup) obj;
        return name.equals(other.name) && label.equals(other.label);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + label.hashCode();
    }
}
