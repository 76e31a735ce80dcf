/*
 * Holds observable licence screen state and routes user actions through EventBus2. The constructor
 * registers the object on the bus, seeds an empty item list, dispatches an event and computes the
 * premium flag. The two @Handler methods then push received SKU items and badge counts into their
 * values, while the purchase and alternative flows are started by executing bus events.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LicenseViewModel extends BaseComponentActivity implements HandlerOwner {

    public MutableLiveValue<List<SkuItem>> optimizationItems = new MutableLiveValue<>();
    public MutableLiveValue<Integer> badgeCount = new MutableLiveValue<>();
    public MutableLiveValue<Boolean> premiumAvailable;


    public LicenseViewModel() {
        new MutableLiveValue<>();
        premiumAvailable = new MutableLiveValue<>();
        EventBus2.register(this);
        optimizationItems.setValue(Collections.emptyList());
        registerListener();
        updatePremiumState();
    }

    public MutableLiveValue<Boolean> getPremiumAvailable() {
        return premiumAvailable;
    }

    public MutableLiveValue<Integer> getBadgeCount() {
        return badgeCount;
    }

    public void onPrimaryAction() {
        // An active trial opens the purchase flow; otherwise the alternative flow is shown.
        if (isTrialActive()) {
            showPurchaseFlow();
        } else {
            showAlternativeFlow();
        }
    }

    public final void updatePremiumState() {
        premiumAvailable.setValue(computePremium());
    }

    public final boolean hasPurchase() {
        return Boolean.TRUE.equals(EventBus2.execute(ActivationEvent.weToBooleanConverterThree).getValue());
    }

    public boolean isStoreInstalled() {
        // True only for the two named store values; any other value, or null, gives false.
        return "GooglePlay".equals(RemoteFeatureFlags.getInstance().storeName) ||
                "Amazon".equals(RemoteFeatureFlags.getInstance().storeName);
    }

    public final boolean computePremium() {
        // Premium holds when the remote flag is on and a purchase exists, or when payment
        // protection is active whatever the flag says.
        return (RemoteFeatureFlags.getInstance().analyticsEnabled && hasPurchase())
                || PaymentProtectionHelper.getInstance().protectionState.isActive();
    }

    public boolean isTrialActive() {
        return Boolean.TRUE.equals(EventBus2.execute(ActivationEvent.weToBooleanConverterTwo).getValue());
    }

    @Handler(
            declaredIn = SecuritySettings.class,
            key = "${1469}"
    )
    public void onItemsReceived(List<SkuItem> items) {
        // Copies the list so later changes to the caller's list do not reach observers.
        optimizationItems.setValue(new ArrayList<>(items));
    }

    @Handler(declaredIn = SecuritySettings.class, key = "${1465}")
    public void onBadgeCountReceived(int totalBadge) {
        badgeCount.setValue(totalBadge);
    }

    public final void registerListener() {
        EventBus2.dispatch(PlainEvents.plainEventK);
    }

    public final void showPurchaseFlow() {
        EventBus2.execute(ActivationEvent.purchaseFlow);
    }

    public final void showAlternativeFlow() {
        EventBus2.execute(ActivationEvent.alternativeFlow);
    }

}
