/*
 * Settings held in one shared instance, starting not allowed, ready, and with an empty item set.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class SettingsHolder {
    public static final SettingsHolder INSTANCE = new SettingsHolder();
    public boolean allowed = false;
    public boolean ready = true;
    public Set<String> items = new HashSet<>();

    /**
     * Returns the held set itself, so callers' changes affect the shared instance; setItems
     * replaces it by reference.
     */
    public Set<String> getItems() {
        return this.items;
    }

    public boolean isAllowed() {
        return this.allowed;
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setItems(Set<String> items) {
        this.items = items;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
