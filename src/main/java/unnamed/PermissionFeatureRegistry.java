/*
 * Maps each wizard settings section to the PermissionEntry it needs, which pairs a feature group
 * with one or more Android permissions. A single shared instance is built when the class loads,
 * and its constructor fills the map once. Some sections are added only when the matching remote
 * feature flag is on or the platform level fits. Callers look entries up by section through
 * getPermission. The remaining methods forward component and context lookups to
 * LegacyExtensionsKt, passing this registry.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.quanorix.ems2.megafon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionFeatureRegistry implements unnamed.ComponentHolder2 {
    /**
     * Filled only in the constructor, so lookups for any key left out there return null.
     */
    public Map<WizardSettingsSection, PermissionEntry> permissions;
    /**
     * Created eagerly at class load, so the feature flags the constructor reads must be in their
     * final state before the class is first used; later flag changes never alter the map.
     */
    public static PermissionFeatureRegistry instance = new PermissionFeatureRegistry();

    public PermissionFeatureRegistry() {
        permissions = new HashMap<>();
        permissions.put(WizardSettingsSection.STARTUP_WIZARD, buildStartupPermission());
        // Below API level 30 the antivirus scan section asks for storage read access; on 30 and
        // above no entry is put, so getPermission returns null for it.
        if (Build.VERSION.SDK_INT < 30) {
            permissions.put(WizardSettingsSection.ANTIVIRUS_SCAN, buildAntivirusScanPermission());
        }
        permissions.put(WizardSettingsSection.ANTIVIRUS_RESOLVE_INTERNAL_FILE_THREAT, new PermissionEntry(unnamed.PermissionDefinitions2.antivirusGroup, unnamed.PermissionDefinitions2.writeStoragePermission));
        // Each flag is read through RemoteFeatureFlags.getInstance() at construction; with the
        // antitheft flag off, none of these seven sections gets an entry.
        if (RemoteFeatureFlags.getInstance().antitheftEnabled) {
            permissions.put(WizardSettingsSection.ANTITHEFT_PORTAL_MANDATORY, new PermissionEntry(unnamed.AntitheftPermissions.portalPermissionGroup, AntitheftPermissions.getCameraAndFilesPermissions()));
            permissions.put(WizardSettingsSection.ANTITHEFT_CONTACTS, new PermissionEntry(unnamed.AntitheftPermissions.portalPermissionGroup, AntitheftPermissions.getContactsPermissions()));
            // getComponentManager runs here while this object is still being constructed, so the
            // extension lookup receives a partly built registry.
            permissions.put(WizardSettingsSection.ANTITHEFT_ALL_MANDATORY, new PermissionEntry(unnamed.AntitheftPermissions.allMandatoryGroup, AntitheftPermissions.getAntitheftPermissions(getComponentManager())));
            permissions.put(WizardSettingsSection.ANTITHEFT_ALL_OPTIONAL, new PermissionEntry(unnamed.AntitheftPermissions.allOptionalGroup, AntitheftPermissions.getActivityPermissions(getComponentManager())));
            permissions.put(WizardSettingsSection.ANTITHEFT_SMS, new PermissionEntry(unnamed.AntitheftPermissions.smsPermissionGroup, AntitheftPermissions.getSmsPermissions(getComponentManager())));
            permissions.put(WizardSettingsSection.ANTITHEFT_DEVICE_LOCATION, new PermissionEntry(AntitheftPermissions.backgroundLocationGroup, AntitheftPermissions.findLocationPermission));
            permissions.put(WizardSettingsSection.ANTITHEFT_DEVICE_BACKGROUND_LOCATION, new PermissionEntry(unnamed.AntitheftPermissions.locationGroup, AntitheftPermissions.backgroundLocationPermission));
        }
        if (RemoteFeatureFlags.getInstance().callFilterEnabled) {
            permissions.put(WizardSettingsSection.CALL_FILTER_ENABLE, new PermissionEntry(unnamed.PermissionGroups2.antispamPermission, PermissionGroups2.getCallPermissions()));
            permissions.put(WizardSettingsSection.CALL_FILTER_CONTACTS, new PermissionEntry(unnamed.PermissionGroups2.antispamPermission, PermissionGroups2.getContactsPermissions()));
            permissions.put(WizardSettingsSection.CALL_FILTER_CALL_LOG, new PermissionEntry(unnamed.PermissionGroups2.antispamPermission, PermissionGroups2.getCallLogPermissions()));
        }
        if (RemoteFeatureFlags.getInstance().appLockEnabled) {
            permissions.put(WizardSettingsSection.APP_LOCK_WALLPAPER, new PermissionEntry(unnamed.AppLockPermissions.wallpaperGroup, AppLockPermissions.wallpaperPermission));
            permissions.put(WizardSettingsSection.APP_LOCK_INTRUDER_ALERT, new PermissionEntry(unnamed.AppLockPermissions.intruderAlertGroup, AppLockPermissions.intruderAlertPermission));
            permissions.put(WizardSettingsSection.APP_LOCK_ALL, new PermissionEntry(unnamed.AppLockPermissions.allGroup, AppLockPermissions.allPermission));
        }
        if (RemoteFeatureFlags.getInstance().connectedHomeEnabled) {
            permissions.put(WizardSettingsSection.CONNECTED_HOME_SCAN, new PermissionEntry(unnamed.ConnectedHomePermissions.connectedHomeGroup, ConnectedHomePermissions.scanPermission));
            permissions.put(WizardSettingsSection.CONNECTED_HOME_SCHEDULED_SCAN, new PermissionEntry(unnamed.ConnectedHomePermissions.scheduledGroup, ConnectedHomePermissions.scheduledPermission));
        }
        if (RemoteFeatureFlags.getInstance().bankingEnabled) {
            permissions.put(WizardSettingsSection.BANKING_PROTECTION, new PermissionEntry(unnamed.PermissionDefinitions.BANKING_PROTECTION, unnamed.PermissionDefinitions.BACKGROUND_LOCATION));
        }
        // From API level 29 up the Wi-Fi device audit section gets an entry; below that the key is
        // absent.
        if (Build.VERSION.SDK_INT >= 29) {
            permissions.put(WizardSettingsSection.WIFI_DEVICE_AUDIT, new PermissionEntry(BackgroundLocationPermissions.COLLECT_BACKGROUND_LOCATION, BackgroundLocationPermissions.BACKGROUND_LOCATION_GROUP));
        }

        // Backup and restore share one group but ask for edit versus read file permissions.
        permissions.put(WizardSettingsSection.SETTINGS_BACKUP, new PermissionEntry(unnamed.PermissionGroups.restoreDataPermission, PermissionGroups.editFilesPermissions()));
        permissions.put(WizardSettingsSection.SETTINGS_RESTORE, new PermissionEntry(PermissionGroups.restoreDataPermission, PermissionGroups.readFilesPermissions()));

        // Customer care calls ask only for CALL_PHONE, under a group built from a string key and
        // its request text.
        permissions.put(WizardSettingsSection.CUSTOMER_CARE_CALL,
                new PermissionEntry(
                        new BackupRestorePermission("customer_care", R.string.customer_care_call_permission_request, 0),
                        new Permission(R.string.customer_care_call_permission_header, 0, new String[]{Manifest.permission.CALL_PHONE})));

        // USSD and call activation each get their own new but identical entry objects, so changing
        // one entry leaves the other unchanged.
        permissions.put(WizardSettingsSection.USSD_ACTIVATION,
                new PermissionEntry(
                        new BackupRestorePermission(R.string.permission_feature_activate_product),
                        new Permission(R.string.permission_call_phone, R.string.permission_call_phone_description, new String[]{Manifest.permission.CALL_PHONE})
                ));

        permissions.put(WizardSettingsSection.CALL_ACTIVATION,
                new PermissionEntry(
                        new BackupRestorePermission(R.string.permission_feature_activate_product),
                        new Permission(R.string.permission_call_phone, R.string.permission_call_phone_description, new String[]{Manifest.permission.CALL_PHONE})
                ));
    }

    /**
     * Returns whatever the public static field holds, which is the eagerly created registry unless
     * that field is reassigned.
     */
    public static PermissionFeatureRegistry getInstance()
    {
        return instance;
    }

    /**
     * Wraps a single storage read permission, built through Permission.build, in the antivirus
     * group.
     */
    public final PermissionEntry buildAntivirusScanPermission() {
        return (new PermissionEntry(PermissionDefinitions2.antivirusGroup, new Permission(unnamed.PermissionDefinitions2.readStoragePermission).build()));
    }

    /**
     * The read phone state permission is added only when remote logging is enabled; otherwise the
     * entry carries an empty list, not null.
     */
    public final PermissionEntry buildStartupPermission() {
        List<Permission> permits = new ArrayList<>();
        if (RemoteFeatureFlags.getInstance().isRemoteLogEnabled) {
            permits.add(new Permission(R.string.permission_read_phone_info, R.string.startup_permission_desc_read_phone_state, new String[]{Manifest.permission.READ_PHONE_STATE}));
        }
        return new PermissionEntry(new BackupRestorePermission(R.string.startup_permission_request), permits);
    }

    /**
     * Returns null for any section the constructor did not put, such as one whose feature is
     * disabled or whose API level does not match.
     */
    public PermissionEntry getPermission(WizardSettingsSection key) {
        return permissions.get(key);
    }

    /**
     * This and the component and context lookups below all delegate to LegacyExtensionsKt, passing
     * this registry as the receiver.
     */
    public ComponentHolder getComponentManager() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getComponentOf(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getComponentForActivity(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getComponentForFragment(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getComponentForService(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
