/*
 * Deprecated activity component that keeps one PermissionSession per settings section. Each
 * session is created on first request from the registry's permission entry and reused after that.
 * refreshStatus asks the parent settings screen to refresh.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class ServiceCache extends BaseComponentActivity {

    public Map<WizardSettingsSection, PermissionSession> cache = new HashMap<>();

    public void refreshStatus() {
        resolveParentComponent(SettingsFeatureScreen.class).refresh();
    }

    public PermissionSession getOrCreateSession(WizardSettingsSection type) {
        PermissionSession session = cache.get(type);
        if (session == null) {
            PermissionEntry component = PermissionFeatureRegistry.getInstance().getPermission(type);
            session = new PermissionSession(getComponentProvider(), component);
            cache.put(type, session);
        }
        return session;
    }
}
