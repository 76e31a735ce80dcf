/*
 * Holds one list row's values, which the constructor fixes in final fields and the getters only
 * read back; it stores its arguments as given, with no null or empty checks.
 */
package unnamed;

/**
 * One row of a feature list: header, description and icon.
 */
public class ItemModel {
    public final String header;
    public final String description;
    public final int icon;

    public ItemModel(String header, String description, int icon) {
        this.header = header;
        this.description = description;
        this.icon = icon;
    }

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }
}
