/*
 * Describes a grouped list entry: its group id, its title, and whether it is a header row or an
 * item row, as the constants encode.
 */
package unnamed;

public interface GroupedItem3 {

    int TYPE_HEADER = 0;
    int TYPE_ITEM = 1;

    int GROUP_NONE = 0;
    int GROUP_FIRST = 1;
    int GROUP_SECOND = 2;

    int getGroupId();

    String getTitle();

    int getItemType();

    @Override
    boolean equals(Object obj);
}
