/*
 * Reads and sets an on/off flag on the ToggleSettings component, resolving it from the parent on
 * every call rather than caching it.
 */
package unnamed;

public class SettingsAccessor2 extends BaseComponentActivity {

    public void setEnabled(boolean enabled) {
        ToggleSettings privacyAudit = this.resolveParentComponent(ToggleSettings.class);
        privacyAudit.setEnabled(enabled);
    }

    public boolean isEnabled() {
        ToggleSettings privacyAudit = resolveParentComponent(ToggleSettings.class);
        return privacyAudit.isEnabled3();
    }
}
