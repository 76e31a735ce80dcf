/*
 * An immutable group id and name pair used as a GroupedItem: its label is the name, its order is
 * always 0, and two instances are equal when both the group id and the name are equal.
 */
package unnamed;

public class GroupIdName implements GroupedItem
{
    public final int groupId;
    public final String name;
    
    public GroupIdName(final int groupId, final String name) {
        this.groupId = groupId;
        this.name = name;
    }
    
    @Override
    public String getLabel() {
        return this.name;
    }
    
    public String getName() {
        return this.name;
    }
    
    @Override
    public boolean equals(final Object o) {
        boolean b = true;
        if (this != o) {
            if (!(o instanceof GroupIdName)) {
                return false;
            }
            final GroupIdName groupIdName = (GroupIdName)o;
            if (this.groupId != groupIdName.getGroupId()) {
                return false;
            }
            if (!this.name.equals(groupIdName.getName())) {
                return false;
            }
        }
        return b;
    }
    
    @Override
    public int getGroupId() {
        return this.groupId;
    }
    
    @Override
    public int getOrder() {
        return 0;
    }
}
