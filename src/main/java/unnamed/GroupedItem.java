/*
 * Fixed list entry for a group, identified by its title. The title also serves as display title
 * and key. The entry uses view type 1 and the default position, and it never matches search text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class GroupedItem implements GroupedItem2 {

    public final int groupId;
    public final String title;
    public final String displayTitle;

    /**
     * The title is stored twice, so getTitle, getDisplayTitle and getKey all return the same
     * string.
     */
    public GroupedItem(int id, @NonNull String title) {
        this.groupId = id;
        this.title = title;
        this.displayTitle = title;
    }

    @NonNull
    @Override
    public String getTitle() {
        return this.title;
    }

    @NonNull
    public String getDisplayTitle() {
        return this.displayTitle;
    }

    @Override
    public String getKey() {
        return this.title;
    }

    @Override
    public int getPosition() {
        return POSITION_DEFAULT;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public boolean matches(String text) {
        return false;
    }

    @Override
    public int compareWith(GroupedItem2 other) {
        return ComparisonKt.compareKeys(this, other);
    }
}
