/*
 * Process-wide mutable preference state reached through INSTANCE. It holds an enabled flag
 * starting false, a visible flag starting true and a set of element names starting empty.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class PrefsState {
    public static final PrefsState INSTANCE = new PrefsState();
    public boolean enabled = false;
    public boolean visible = true;
    public Set<String> mNotEnoughPremElements = new HashSet<>();

    public Set<String> getNotEnoughPremElements() {
        return mNotEnoughPremElements;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The given set is stored by reference, so later changes made by the caller show through
     * getNotEnoughPremElements.
     */
    public void setNotEnoughPremElements(Set<String> notEnoughPremElements) {
        this.mNotEnoughPremElements = notEnoughPremElements;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
