/*
 * A list item for a group with a selection state, always reported as item type 1. getSubtitle
 * returns the description, and selected is the only field that can change.
 */
package unnamed;

public class GroupEntry implements GroupItem {

    public final int groupId;
    public final String title;
    public final String description;
    public boolean selected;

    public GroupEntry(int groupId, String name, String description, boolean isSelected) {
        this.groupId = groupId;
        this.title = name;
        this.description = description;
        this.selected = isSelected;
    }

    @Override
    public String getSubtitle() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupEntry)) return false;

        GroupEntry that = (GroupEntry) o;

        // Equality compares group id, description and selection but ignores title, so calling
        // setSelected changes whether two entries are equal; a null description here throws
        // NullPointerException.
        return groupId == that.getGroupId() && description.equals(that.getDescription()) && selected == that.isSelected();
    }
}
