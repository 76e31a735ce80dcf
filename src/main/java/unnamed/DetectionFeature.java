/*
 * Maintains a list of detection strategies and turns each app list from the module registry into
 * display items, each marked visible, locked, positioned by a stored per-package count and
 * expanded by a rule check, then publishes them on the list setting. subscribeToEvents wires three
 * streams (accessibility connection state, module lists and flags) into refresh, rebuild and
 * strategy-reconfiguration paths. It runs in onInit and again in onStart, clearing earlier
 * subscriptions first so they do not pile up. toggleAppItem bumps a per-package counter in the
 * cache store and republishes the matching visible item with its new position. onStop clears
 * subscriptions, stops strategies and empties the detections set.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.core.accessibility.AccessibilityServiceManager;
import com.quanorix.commoncore.core.module.modules.ModuleRegistry;
import com.quanorix.framework.commands.Handler;
import com.quanorix.framework.commands.InactiveHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class DetectionFeature extends BaseFeature implements LegacyWizardStep {

    /**
     * Filled through addStrategy, which only admits strategies whose isValid is true; start, stop,
     * refresh and the visibility and lock checks all walk it in insertion order.
     */
    @NonNull
    public final List<Strategy> strategies;

    /**
     * Items from the last updateDetections; a HashSet, so republished copies have no guaranteed
     * order. It is empty before the first module list arrives and after onStop, and
     * refreshAccessibilityState uses that emptiness to choose between a registry refresh and a
     * republish.
     */
    @NonNull
    public final Set<ExtendedItem> detections;

    /**
     * Holds the Rx subscriptions made in subscribeToEvents; clear disposes them but keeps the
     * container usable, so the next start can subscribe again.
     */
    @NonNull
    public final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions;

    public DetectionFeature() {
        super(DetectionKeys.PROTECTION_ENABLED, SettingsRegistry.FLAG_SETTING, CommandSource.DETECTION_EVENTS);
        strategies = new ArrayList<>();
        detections = new HashSet<>();
        subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    @Override
    public void onInit() {
        subscribeEvent(EventType.accessibilityEnabledStateChangedEvent);

        super.onInit();

        subscribeToEvents();
    }

    @Override
    public void onStart() {
        super.onStart();

        startStrategies();
        // Needed again after a stop, because onStop clears the subscriptions; the clear inside
        // subscribeToEvents replaces the ones made in onInit instead of doubling them.
        subscribeToEvents();
    }

    @Override
    public void onRelease() {
        subscriptions.clear();

        super.onRelease();
    }

    /**
     * An invalid strategy is dropped without notice; returning this lets calls be chained.
     */
    public DetectionFeature addStrategy(Strategy strategy) {
        if (strategy.isValid()) {
            strategies.add(strategy);
        }

        return this;
    }

    @Handler(declaredIn = SettingsRegistry.class, key = "SECURITY_DETECTIONS_IMPROVEMENTS_CHANGED")
    private void onDetectionsImprovementChanged() {
        for (Strategy strategy : strategies) {
            strategy.onConfigChanged(ImprovementProgram.isImprovementEnabled(), getAccessibilityState());
        }
    }

    /**
     * The emitted flags are not read; all strategies are reconfigured from the current premium and
     * accessibility state.
     */
    private void onSafeStateChanged(ConditionalFlags flags) throws Throwable {
        updateStrategyStates();
    }

    /**
     * One item per entry, in input order; each item runs every strategy's process up to twice and
     * scans the cached records, so cost grows with apps times (strategies plus records).
     */
    public final List<ExtendedItem> createDetections(List<ProviderAppEntry> appInfoList) {
        final List<ExtendedItem> list = new LinkedList<>();

        for (ProviderAppEntry appInfo : appInfoList) {
            ExtendedItem item = new ExtendedItem(appInfo);
            item.setVisible(isAllowedByAny(appInfo));
            item.setLocked(allStrategiesAllow(appInfo));
            item.setPosition(getStoredValue(appInfo.getPackageName()));
            item.setExpanded(isRuleAccepted(appInfo));

            list.add(item);
        }

        return list;
    }

    /**
     * Returns the count of the first record with this package name, or 0 if none matches. Example:
     * records [a:3, b:5] give 5 for "b" and 0 for "c"; a null packageName matches nothing and
     * gives 0.
     */
    public final int getStoredValue(String packageName) {
        int count = 0;

        List<PackageUsageRecord> records = getComponent(CacheStore.class).getItems(DetectionKeys.APP_ITEMS);
        for (PackageUsageRecord item : records) {
            if (item.getPackageName().equals(packageName)) {
                count = item.getCount();
                break;
            }
        }

        return count;
    }

    /**
     * Union over all strategies, so a package claimed by several appears once.
     */
    public Set<String> collectPackageNames() {
        Set<String> packageNames = new HashSet<>();

        for (Strategy strategy : strategies) {
            packageNames.addAll(strategy.getPackageNames());
        }

        return packageNames;
    }

    /**
     * No allowed value gives NOT_SET, an allowed true value gives ENABLED, and anything else stays
     * DISABLED.
     */
    public AccessibilityState getAccessibilityState() {
        AccessibilityState result = AccessibilityState.DISABLED;
        ConditionalFlags state = getDependency(FlagsProvider.class).getFlags();

        if (!state.hasAllowed()) {
            result = AccessibilityState.NOT_SET;
        } else if (state.isAllowedTrue()) {
            result = AccessibilityState.ENABLED;
        }

        return result;
    }

    @Handler(declaredIn = CommandSource.class, key = "${315}")
    public void toggleAppItem(String packageName) {
        // An existing record is incremented in place and written back with updateItem; otherwise a
        // new record is incremented once and added.
        PackageUsageRecord entry = null;

        List<PackageUsageRecord> apps = getComponent(CacheStore.class).getItems(DetectionKeys.APP_ITEMS);
        for (PackageUsageRecord item : apps) {
            if (item.getPackageName().equals(packageName)) {
                entry = item;
                break;
            }
        }

        if (entry != null) {
            entry.increment();
            getComponent(CacheStore.class).updateItem(DetectionKeys.APP_ITEMS, entry);
        } else {
            PackageUsageRecord item = new PackageUsageRecord(packageName);
            item.increment();
            getComponent(CacheStore.class).addItem(DetectionKeys.APP_ITEMS, item);
        }

        // Only the first visible item with this package gets its new position, and the whole set
        // is then republished once; if no visible item matches, nothing is published.
        for (ExtendedItem appItem : detections) {
            if (appItem.isVisible() && appItem.getPackageName().equals(packageName)) {
                appItem.setPosition(getStoredValue(appItem.getPackageName()));
                getComponent(EventDispatcher.class).publish(SettingsRegistry.LIST_SETTING, new LinkedList<>(detections));
                break;
            }
        }
    }

    @Handler(declaredIn = CommandSource.class, key = "${317}")
    public boolean isProtectionHidden() {
        // Returns the inverse of the stored PROTECTION_HIDDEN value, which setProtectionEnabled
        // writes as !isEnabled; after setProtectionEnabled(true) the stored value is false and
        // this returns true.
        return !getComponent(CacheStore.class).getItem(ConfigurationKey.PROTECTION_HIDDEN);
    }

    @Handler(declaredIn = CommandSource.class, key = "${311}")
    public boolean isProtectionEnabled() {
        return getComponent(CacheStore.class).getItem(DetectionKeys.PROTECTION_ENABLED);
    }

    public final boolean isRuleAccepted(ProviderAppEntry appInfo) {
        return getDependency(RuleAcceptance.class).accepts(appInfo);
    }

    // Locked only when every strategy covers the app and none of them is running
    public final boolean allStrategiesAllow(ProviderAppEntry appInfo) {
        // A one-element list lets each strategy filter just this app; contains tells whether it
        // survived the filter.
        final List<ProviderAppEntry> apps = Collections.singletonList(appInfo);
        boolean result = true;

        // No early exit: once result is false, neither branch can set it back to true. With no
        // strategies the result is true. Example: two strategies both keep the app and one is
        // running, giving false.
        for (Strategy strategy : strategies) {
            if (!strategy.process(apps).contains(appInfo)) {
                result = false;
            } else {
                result &= !strategy.isRunning();
            }
        }

        return result;
    }

    public final boolean isAllowedByAny(ProviderAppEntry appInfo) {
        // A rule acceptance decides alone; otherwise any strategy keeping the app is enough. With
        // no strategies the result is just the rule check.
        boolean result = isRuleAccepted(appInfo);

        if (!result) {
            final List<ProviderAppEntry> apps = Collections.singletonList(appInfo);
            for (Strategy strategy : strategies) {
                result |= strategy.process(apps).contains(appInfo);
            }
        }

        return result;
    }

    public final void updateStrategyStates() {
        for (Strategy strategy : strategies) {
            // The first argument here is the premium status, while onDetectionsImprovementChanged
            // passes the improvement-program flag in the same position.
            strategy.onConfigChanged(getComponent(LicenseInfo4.class).isPremiumActive(), getAccessibilityState());
        }
    }

    @Handler(declaredIn = CommandSource.class, key = "${312}")
    public void refreshAccessibilityState() {
        // With nothing built yet the registry is asked to refresh rather than an empty list being
        // published.
        if (detections.isEmpty()) {
            getDependency(ModuleRegistry.class).refresh();
        } else {
            getComponent(EventDispatcher.class).publish(SettingsRegistry.LIST_SETTING, new LinkedList<>(detections));
        }
    }

    @Handler(declaredIn = SettingsRegistry.class, key = "ACCESSIBILITY_ENABLED_STATE_CHANGED")
    @InactiveHandler
    public void onAccessibilityEnabledChanged(boolean isEnabled) {
        // Ignored while the feature is inactive; the connected-state stream also lands here
        // through subscribeToEvents.
        if (isActive()) {
            getDependency(ModuleRegistry.class).refresh();
        }
    }

    public void updateDetections(List<ProviderAppEntry> detectionsList) {
        // The set is emptied first so packages missing from the new list disappear; the freshly
        // built list, in input order, is what gets published.
        detections.clear();

        List<ExtendedItem> detectionItems = createDetections(detectionsList);
        detections.addAll(detectionItems);
        getComponent(EventDispatcher.class).publish(SettingsRegistry.LIST_SETTING, detectionItems);
    }

    @Handler(declaredIn = SettingsRegistry.class, key = "${1461}")
    public void onSettingsChanged(LicensePlan newState) {
        refreshState();
    }

    public final void startStrategies() {
        for (Strategy strategy : strategies) {
            strategy.start();
        }
    }

    public final void stopStrategies() {
        for (Strategy strategy : strategies) {
            strategy.stop();
        }
    }

    @Handler(declaredIn = SettingsRegistry.class, key = "${1487}")
    public void refreshStrategies() {
        for (Strategy strategy : strategies) {
            strategy.refresh();
        }
    }

    @Handler(declaredIn = CommandSource.class, key = "${1538}")
    public void publishDetections() {
        getComponent(EventDispatcher.class).post(UpdateSignal.DETECTIONS_CHANGED);
    }

    @Override
    public boolean isEnabled() {
        return getComponent(LicenseInfo4.class).isPremiumActive();
    }

    @Override
    public void onStop() {
        // The base class stops first; then subscriptions end, strategies stop and cached items are
        // dropped, so the next onStart re-subscribes and rebuilds.
        super.onStop();

        subscriptions.clear();
        stopStrategies();
        detections.clear();
    }

    @Override
    public Class<? extends LegacyWizardStep> getStepClass() {
        return DetectionFeature.class;
    }

    @Handler(declaredIn = CommandSource.class, key = "${316}")
    public void setProtectionEnabled(boolean isEnabled) {
        // Stores the inverse of isEnabled under PROTECTION_HIDDEN, the key isProtectionHidden
        // reads.
        getComponent(CacheStore.class).setItem(ConfigurationKey.PROTECTION_HIDDEN, !isEnabled);
    }

    public final void subscribeToEvents() {
        subscriptions.clear();

        AccessibilityServiceManager service = getDependency(AccessibilityServiceManager.class);
        // Each subscription is added to the composite so onStop and onRelease can end them
        // together.
        subscriptions.add(service.getConnectedState().subscribe(this::onAccessibilityEnabledChanged));

        ModuleRegistry manager = getDependency(ModuleRegistry.class);
        subscriptions.add(manager.getModulesObservable().subscribe(this::updateDetections));

        subscriptions.add(
                getDependency(FlagsProvider.class).observeFlags().subscribe(this::onSafeStateChanged)
        );
    }
}
