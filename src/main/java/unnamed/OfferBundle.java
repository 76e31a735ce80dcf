/*
 * Holds a versioned, ordered list of RuleGroups and finds a group by name with a linear scan.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

public class OfferBundle {

    @NonNull
    public final LinkedList<RuleGroup> groups;
    public final int version;

    public OfferBundle(int version, @NonNull LinkedList<RuleGroup> groups) {
        this.version = version;
        this.groups = groups;
    }

    @NonNull
    public List<RuleGroup> getGroups() {
        // Returns the stored list itself, so changes made through it affect this bundle.
        return groups;
    }

    @Nullable
    public RuleGroup findGroup(@NonNull String name) {
        RuleGroup group = null;

        // The scan does not stop at a match, so with duplicate names the last matching group wins;
        // null is returned when no name matches.
        for (RuleGroup currentGroup : groups) {
            if (currentGroup.getName().equals(name)) {
                group = currentGroup;
            }
        }

        return group;
    }

    public int getVersion() {
        return version;
    }
}
