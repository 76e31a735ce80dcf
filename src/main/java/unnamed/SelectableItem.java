package unnamed;

/**
 * Item state for a selectable list; selected, enabled and visible all start as false.
 */
public class SelectableItem {

    // item label
    public final String label;

    // item unique identifier
    public final String uniqueId;

    // items count
    public int count;

    // flag showing whether item is selected or not
    public boolean selected;

    // flag showing whether item is enabled or not
    public boolean enabled;

    // flag showing whether item is visible or not
    public boolean visible;

    public SelectableItem(String label, String uniqueId) {
        this.label = label;
        this.uniqueId = uniqueId;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when uniqueId matches; uniqueId must be non-null, and hashCode is not
        // overridden to match.
        return this == obj || (obj instanceof SelectableItem && uniqueId.equals(((SelectableItem) obj).getUniqueId()));
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCount(int itemsCount) {
        this.count = itemsCount;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
