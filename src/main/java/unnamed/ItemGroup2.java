package unnamed;

import java.util.Collections;
import java.util.List;

@Deprecated
public abstract class ItemGroup2 implements LegacyPluginSource {

    /**
     * Starts as an immutable empty list. setItems stores the caller's list itself, not a copy.
     */
    public List<ChangeListener> items = Collections.emptyList();

    @Override
    public List<ChangeListener> getHistory() {
        return items;
    }

    public void setItems(List<ChangeListener> items) {
        this.items = items;
    }

    /**
     * Tells if a plugin group is active
     *
     * @return always true
     */
    @Override
    public boolean isActive() {
        return true;
    }

    /**
     * Retrieves list of plugins
     *
     * @return The list of plugins
     */
    @Override
    public List getPlugins() {
        return ItemListFactory.createEmptyItems(this);
    }
}
