/*
 * A device-audit module that manages a set of security checks given at construction. Device-state
 * events such as SIM, NFC, location provider, debug mode, unknown sources, roaming and Wi-Fi
 * changes refresh the matching checks while the feature is active. Refreshes then call
 * updateNotifications, which posts a refresh event and shows a warning while the feature is
 * active, or hides the warning otherwise. Activation reloads, refreshes and resets the checks and
 * starts observing Wi-Fi connection info; deactivation releases the checks and stops observing.
 * The feature is active only with an active module, a license, and a true feature parameter if one
 * was given.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class WifiRoamingModule extends BaseModule {

    /**
     * Filled from the constructor array; duplicate types collapse into one entry. Only these types
     * are counted, refreshed, reset or released in bulk, while single-item handlers act on
     * whatever type they are given.
     */
    public final Set<SecurityCheckType> managedItems;
    /**
     * Non-null only while registered as an observer, which lets updateLocationListener avoid
     * registering twice or removing a listener that was never added.
     */
    public Consumer<WifiConnectionInfo> locationCallback;
    /**
     * May be null, which isFeatureActive treats as enabled.
     */
    public final LegacyParameter<Boolean> featureEnabled;

    public WifiRoamingModule(LegacyParameter featureEnabled, SecurityCheckType[] securityCheckTypes) {
        super(DeviceAuditSettings.deviceAuditActive, DeviceStateEvents.stateEvents, DeviceAuditEvents.auditEvents);
        this.featureEnabled = featureEnabled;
        this.managedItems = new HashSet<>();
        Collections.addAll(managedItems, securityCheckTypes);
    }

    private void onLocationUpdate(WifiConnectionInfo info) {
        // The Wi-Fi info itself is ignored; any update refreshes the Wi-Fi connection check and
        // recalculates notifications.
        SecurityCheckType.WIFI_CONNECTION.getCheck().refresh();
        updateNotifications();
    }

    @Handler(declaredIn = EventType.class, key = "IMPORT_SUCCESS")
    private void onImportSuccess() {
        refreshItems(true);
    }

    @Override
    public void onActivate() {
        super.onActivate();
        // refreshItems reloads and refreshes the checks only if the feature is active; resetItems
        // then resets every managed check in any case, and only after that does observation start.
        refreshItems(true);
        resetItems();
        updateLocationListener(true);
    }

    @Handler(declaredIn = OptionDefinitions.class, key = "${448}")
    public void enableItem(SecurityCheckType item) {
        item.getCheck().setEnabled(true);
        // Runs whether or not the feature is active; updateNotifications then shows or hides the
        // warning to match.
        toggleItem(item);
    }

    @Handler(declaredIn = OptionDefinitions.class, key = "${449}")
    public void disableItem(SecurityCheckType item) {
        item.getCheck().setEnabled(false);
        toggleItem(item);
    }

    public void updateLocationListener(boolean active) {
        if (active && locationCallback == null) {
            // Storing the lambda in the field during registration keeps the exact instance needed
            // for removeObserver later. A second call with true does nothing.
            getComponent(WifiConnectionViewModel.class).getInfoLiveData().addObserver(locationCallback = location -> onLocationUpdate(location));
        } else if (!active && locationCallback != null) {
            getComponent(WifiConnectionViewModel.class).getInfoLiveData().removeObserver(locationCallback);
            locationCallback = null;
        }
    }

    public final CheckState getItemState(SecurityCheckType itemType) {
        return itemType.getCheck().getState();
    }

    @Handler(declaredIn = OptionDefinitions.class, key = "${447}")
    public boolean isItemEnabled(SecurityCheckType item) {
        // An unmanaged type returns false even if its check is enabled.
        return containsItem(item) && item.getCheck().isEnabled();
    }

    @Handler(declaredIn = OptionDefinitions.class, key = "${450}")
    public CheckState getItemInfo(SecurityCheckType item) {
        return getItemState(item);
    }

    @Handler(declaredIn = DeviceAuditEvents.class, key = "${467}")
    public Set getItems() {
        return this.managedItems;
    }

    @Handler(declaredIn = OptionDefinitions.class, key = "${451}")
    public int countActiveItems() {
        int count = 0;
        for (SecurityCheckType item : managedItems) {
            // Counts managed checks that report isActive, which is separate from the enabled flag
            // set by enableItem and disableItem.
            if (item.getCheck().isActive()) {
                count++;
            }
        }
        return count;
    }

    public final void dismissWarning() {
        EventBus2.post(AuditWarnings.hideWarning);
    }

    @Handler(declaredIn = DeviceAuditEvents.class, key = "${466}")
    public boolean isFeatureActive() {
        if (isModuleActive()) {
            if (LicenseInfo3.isLicensed()) {
                LegacyParameter<Boolean> legacyParameter = this.featureEnabled;
                // Example: an active, licensed module with no parameter returns true; the same
                // module whose parameter reads false returns false.
                if (legacyParameter == null || EventBus2.read(legacyParameter).booleanValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Handler(declaredIn = DeviceAuditEvents.class, key = "${469}")
    public boolean canBeEnabled() {
        // Unlike isFeatureActive, this ignores the feature parameter and needs only a license and
        // an active module.
        return isEnabled() && isModuleActive();
    }

    @Handler(declaredIn = OptionDefinitions.class, key = "${452}")
    public boolean containsItem(SecurityCheckType item) {
        return this.managedItems.contains(item);
    }

    public final void updateNotifications() {
        // While active, both events are posted and the method returns early; otherwise the warning
        // is hidden.
        if (isFeatureActive()) {
            EventBus2.post(AppEvents.refreshAuditEvent);
            EventBus2.post(AuditWarnings.showWarning);
            return;
        }
        dismissWarning();
    }

    @Handler(declaredIn = DeviceStateEvents.class, key = "${1499}")
    public void resetRoamingItems() {
        if (isFeatureActive()) {
            // Both roaming checks are refreshed directly rather than through toggleItem, so
            // notifications are updated once instead of twice.
            SecurityCheckType.DATA_ROAMING.getCheck().refresh();
            SecurityCheckType.CELLULAR_ROAMING.getCheck().refresh();
            updateNotifications();
        }
    }

    @Handler(declaredIn = DeviceStateEvents.class, key = "${455}")
    public void onDebugModeChanged() {
        if (isFeatureActive()) {
            toggleItem(SecurityCheckType.DEBUG_MODE);
        }
    }

    @Handler(declaredIn = DeviceStateEvents.class, key = "LOCATION_PROVIDERS_STATE_CHANGED")
    public void onLocationProvidersChanged() {
        if (isFeatureActive()) {
            toggleItem(SecurityCheckType.WIFI_CONNECTION);
            toggleItem(SecurityCheckType.GPS);
            toggleItem(SecurityCheckType.LOCATION_SERVICES);
        }
    }

    @Handler(declaredIn = DeviceStateEvents.class, key = "NFC_STATE_CHANGED")
    public void onNfcStateChanged() {
        if (isFeatureActive()) {
            toggleItem(SecurityCheckType.NFC);
        }
    }

    @Handler(declaredIn = DeviceStateEvents.class, key = "PARENT_MODULE_ACTIVE_CHANGED")
    public void onParentModuleActiveChanged(Boolean active) {
        // Reruns the whole activate or deactivate sequence, including the base class calls.
        if (active) {
            onActivate();
        } else {
            onDeactivate();
        }
    }

    @Handler(declaredIn = DeviceStateEvents.class, key = "${454}")
    public void resetRoamingItemsOnUpdate() {
        if (isFeatureActive()) {
            // Same sequence as resetRoamingItems, triggered by a different event key.
            SecurityCheckType.DATA_ROAMING.getCheck().refresh();
            SecurityCheckType.CELLULAR_ROAMING.getCheck().refresh();
            updateNotifications();
        }
    }

    @Handler(declaredIn = DeviceStateEvents.class, key = "SIM_STATE_CHANGED")
    public void onSimStateChanged() {
        if (isFeatureActive()) {
            // Each toggleItem call updates notifications; after both, every managed check is
            // reset.
            toggleItem(SecurityCheckType.DATA_ROAMING);
            toggleItem(SecurityCheckType.CELLULAR_ROAMING);
            resetItems();
        }
    }

    @Handler(declaredIn = DeviceStateEvents.class, key = "${456}")
    public void onUnknownSourcesChanged() {
        if (isFeatureActive()) {
            toggleItem(SecurityCheckType.UNKNOWN_SOURCES);
        }
    }

    @Handler(declaredIn = DeviceStateEvents.class, key = "${1500}")
    public void onWifiConnectionReset() {
        if (isFeatureActive()) {
            SecurityCheckType.WIFI_CONNECTION.getCheck().refresh();
            updateNotifications();
        }
    }

    /**
     * With true, each check is reloaded before it is refreshed. Notifications are updated even
     * when the feature is inactive, which hides the warning.
     */
    public final void refreshItems(boolean withRefresh) {
        if (isFeatureActive()) {
            for (SecurityCheckType item : managedItems) {
                if (withRefresh) {
                    item.getCheck().reload();
                }
                item.getCheck().refresh();
            }
        }
        updateNotifications();
    }

    public void resetItems() {
        for (SecurityCheckType item : managedItems) {
            item.getCheck().reset();
        }
    }

    @Override
    public void onDeactivate() {
        super.onDeactivate();
        updateNotifications();
        // dismissWarning runs after updateNotifications, so the warning ends up hidden even if
        // isFeatureActive still reports true.
        dismissWarning();
        releaseItems();
        updateLocationListener(false);
    }

    public final CheckState toggleItem(SecurityCheckType itemType) {
        // Refreshes the check and returns its new state; nothing is flipped here.
        CheckState state = itemType.getCheck().refresh();
        updateNotifications();
        return state;
    }

    @Handler(declaredIn = DeviceAuditEvents.class, key = "${468}")
    public void onRefreshRequested() {
        refreshItems(true);
    }

    public void releaseItems() {
        Iterator<SecurityCheckType> it = this.managedItems.iterator();
        while (it.hasNext()) {
            it.next().getCheck().release();
        }
    }

    @Override
    public boolean isEnabled() {
        // Depends only on the license; the module's own active state is checked separately in
        // isFeatureActive and canBeEnabled.
        return LicenseInfo3.isLicensed();
    }

    @Override
    public ModuleType getCategory() {
        return ModuleTypes.deviceAudit;
    }

    @Override
    public void onDeinit() {
        // findComponent is used so that deinit can continue when no Wi-Fi view model is present.
        WifiConnectionViewModel wifiItem = findComponent(WifiConnectionViewModel.class);
        if (wifiItem != null) {
            wifiItem.getInfoLiveData().removeObserver(locationCallback);
        }
        releaseItems();
        super.onDeinit();
    }

    @Override
    public void onInit() {
        super.onInit();
        // Subscribes this module to the parent-active-changed event together with the feature
        // parameter.
        EventBus2.subscribe(this, EventType.parentModuleActiveChangedEvent, this.featureEnabled);
    }

    @Override
    public void onConfigChanged(LicenseLevel dataHolder) {
        super.onConfigChanged(dataHolder);
        // On a config change, an active feature gets a full reload and refresh; otherwise only the
        // warning is hidden.
        if (isFeatureActive()) {
            refreshItems(true);
        } else {
            dismissWarning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume catches device changes made while the app was in the background,
        // but only while the feature is active.
        if (isFeatureActive()) {
            refreshItems(true);
        }
    }

}
