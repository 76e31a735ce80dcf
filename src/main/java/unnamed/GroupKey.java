/*
 * Grouped item identified by a group id and a name; the name doubles as the title, and the item
 * type is always 0.
 */
package unnamed;

public class GroupKey implements GroupedItem3 {
    public final int groupId;
    public final String name;

    public GroupKey(int groupId, String name) {
        this.groupId = groupId;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return this.name;
    }

    @Override
    public int getGroupId() {
        return this.groupId;
    }

    public String getNameValue() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GroupKey) {
                GroupKey groupKey = (GroupKey) obj;
                // Equal only when both the group id and the name match, so GroupKey(3, "a") equals
                // GroupKey(3, "a") but not GroupKey(4, "a"). A null name on this key throws here.
                return this.groupId == groupKey.getGroupId() && this.name.equals(groupKey.getNameValue());
            }
            return false;
        }
        return true;
    }
}
