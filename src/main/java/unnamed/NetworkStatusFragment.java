/*
 * Adds network-status data to the reports that SeatDataReporter sends. Each request carries a
 * device name, two protection-level states and, when a setting is on, the device list. A store
 * FLAG is set true after each send and cleared on retry or failure. The state is refreshed when
 * protection status changes or an association finishes.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.List;

public class NetworkStatusFragment extends SeatDataReporter {

    public Consumer<Boolean> statusListener;

    {
        // Creating the method reference once keeps a single listener object, so removeObserver
        // receives the same instance that observe registered.
        statusListener = this::onStatusChanged;
    }

    /**
     * Refreshes the state when the ECP association process finished.
     */
    @Handler(declaredIn = EventType.class, key = "ECP_ASSOCIATION_FINISHED")
    private void onAssociationFinished(AssociationType type) {
        refreshState();
    }

    private void onStatusChanged(Boolean isProtected) {
        refreshState();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        getStore().put(StoreKeys.FLAG, false);
    }

    @Override
    public void onSendFailed(XmlNode data) {
        super.onSendFailed(data);

        // On failure, a non-blank stored name is promoted to the default name; the stored name is
        // then cleared in either case.
        String storedName = getComponent(SettingsStore.class).getStoredName();
        if (!StringUtils.isBlank(storedName)) {
            getComponent(SettingsStore.class).setDefaultName(storedName);
        }

        // Clear the temporarily stored name
        getComponent(SettingsStore.class).setStoredName(null);

        getStore().put(StoreKeys.FLAG, false);
    }

    @Override
    public void configureRequest(SeatRequest.Builder requestBuilder, NetworkProfile.Builder profileBuilder) {
        super.configureRequest(requestBuilder, profileBuilder);
        profileBuilder.setSubscriptions(getSubscriptionItems());

        // A non-blank stored name takes priority over the default name for this request.
        String formerDeviceName = getComponent(SettingsStore.class).getStoredName();
        requestBuilder.setName(StringUtils.isBlank(formerDeviceName)
                ? getComponent(SettingsStore.class).getDefaultName()
                : formerDeviceName);

        if (isFeatureEnabled()) {
            profileBuilder.setDevices(getNetworkDevices());
        }
    }

    @Override
    public void sendRequest(SeatDataUpdate data) {
        super.sendRequest(data);
        getStore().put(StoreKeys.FLAG, true);
    }

    public final AppProtectionStatus createSubscriptionItem(AppProtectionStatus.Level level, SubscriptionType type, boolean isProtected) {
        // A level is active only when the device is protected and the level matches the
        // subscription: FREE with AT_BASIC, or PREMIUM with AT_FULL. For example, PREMIUM and
        // protected gives AT_BASIC inactive and AT_FULL active.
        AppProtectionStatus.State state = isProtected
                && (type == SubscriptionType.FREE && level == AppProtectionStatus.Level.AT_BASIC
                || type == SubscriptionType.PREMIUM && level == AppProtectionStatus.Level.AT_FULL)
                ? AppProtectionStatus.State.STATE_ACTIVE
                : AppProtectionStatus.State.STATE_INACTIVE;
        return new AppProtectionStatus(level, state);
    }

    public final List<AppProtectionStatus> getSubscriptionItems() {
        List<AppProtectionStatus> subscriptionList = new ArrayList<>();

        // When the protection feature is not enabled, the request carries an empty list.
        if (!getFeature(ProtectionFeature.class).matches(ConstantProvider.enabled)) {
            return subscriptionList;
        }

        SubscriptionType subType = SubscriptionType.FREE;
        // A running provider counts as PREMIUM; otherwise the subscription is FREE.
        if (getComponent(ProtectionStatusProvider2.class).isRunning()) {
            subType = SubscriptionType.PREMIUM;
        }

        boolean protectionStatus = getComponent(ProtectionStatusProvider2.class).isProtected();

        subscriptionList.add(createSubscriptionItem(AppProtectionStatus.Level.AT_BASIC, subType, protectionStatus));
        subscriptionList.add(createSubscriptionItem(AppProtectionStatus.Level.AT_FULL, subType, protectionStatus));

        return subscriptionList;
    }

    public final List<ListItem> getNetworkDevices() {
        return getComponent(NetworkDeviceModule.class).getDeviceItems();
    }

    public final boolean isFeatureEnabled() {
        return getFeature(ComponentHolder3.class).getComponent(SettingsKeys.class).get(SettingsKeys.booleanFalseSetting12);
    }

    @Override
    public void registerStatusListener() {
        // The observer is added before the superclass registers and removed after it unregisters,
        // so the two orders mirror each other.
        getComponent(ProtectionStatusProvider2.class).getProtectedLiveData().observe(statusListener);
        super.registerStatusListener();
    }

    @Override
    public void unregisterStatusListener() {
        super.unregisterStatusListener();
        getComponent(ProtectionStatusProvider2.class).getProtectedLiveData().removeObserver(statusListener);
    }
}
