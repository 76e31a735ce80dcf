/*
 * Carries a display mode, a header and a list of items; the mode starts at DEFAULT while header
 * and items stay null until assigned.
 */
package unnamed;

import java.util.List;

public class ContentState extends EntryRegistry {
    public ConnectionState displayMode = ConnectionState.DEFAULT;
    public TileProvider header;
    public List<NavigationListener> items;

    public ConnectionState getDisplayMode() {
        return displayMode;
    }

    public TileProvider getHeader() {
        return header;
    }

    public List<NavigationListener> getItems() {
        return items;
    }
}
