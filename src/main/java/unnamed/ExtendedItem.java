/*
 * Wraps a ProviderAppEntry in a copy that also carries list display state: visibility, a lock
 * flag, an expanded flag and a position. The constructor copies the label, id, package name,
 * version code and providers from the source entry. The extra state always starts false or 0,
 * whatever the source entry holds, and changes only through the setters.
 */
package unnamed;

public class ExtendedItem extends ProviderAppEntry {

    public boolean visible = false;
    public boolean locked = false;
    public boolean expanded = false;
    public int position = 0;

    public ExtendedItem(ProviderAppEntry providerAppEntry) {
        super(providerAppEntry.getLabel(), providerAppEntry.getId(), providerAppEntry.getPackageName(), providerAppEntry.getVersionCode(), providerAppEntry.getProviders());
    }

    public int getPosition() {
        return position;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
