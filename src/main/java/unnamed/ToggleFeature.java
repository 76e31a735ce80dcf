/*
 * Reads and sets the enabled state of the parent IconToggleItem component, which getToggle
 * resolves again on every call.
 */
package unnamed;

public class ToggleFeature extends BaseComponentActivity {

    public void setFeatureEnabled(boolean enable) {
        getToggle().setEnabled(enable);
    }

    public boolean isFeatureEnabled() {
        return getToggle().isEnabled();
    }

    public final IconToggleItem getToggle() {
        return resolveParentComponent(IconToggleItem.class);
    }
}
