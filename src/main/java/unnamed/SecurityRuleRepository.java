/*
 * Holds the current OfferBundle of per-app rule groups and answers rule lookups by app id, version
 * code, and the device type read once at construction. The bundle starts as version 0 with no
 * groups. It is replaced only by provider updates whose version differs, and each replacement
 * emits the new version to observeCount subscribers. The update subscription is opened lazily in
 * getState, so only getState, isAllowed, isGroupEnabled and filterAllowed start it; resolveRule,
 * resolve, isEnabled and findGroup read the held bundle directly.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SecurityRuleRepository implements HiltScreenComponent {

    @NonNull
    public final Set<ShareTarget> filters;
    @NonNull
    public final DeviceInfo.DeviceType settings;

    @NonNull
    public final SubjectRelay<Integer> countSubject = SubjectRelay.create();

    @NonNull
    public OfferBundle state = new OfferBundle(0, new LinkedList<>());
    @NonNull
    public final ProvidedObject provider;
    @NonNull
    public io.reactivex.rxjava3.disposables.Disposable subscription = io.reactivex.rxjava3.disposables.Disposable.empty();

    @Inject
    public SecurityRuleRepository(@NonNull ProvidedObject aProvider, @NonNull DeviceInfo aDeviceInfo, @NonNull Set<ShareTarget> aFilters) {
        filters = aFilters;
        settings = aDeviceInfo.getDeviceType();
        provider = aProvider;
    }

    private void applyState(OfferBundle aConfig) throws Throwable {
        // Equal versions count as no change. Because the initial bundle is already version 0, an
        // incoming update with version 0 is ignored.
        if (state.getVersion() != aConfig.getVersion()) {
            state = aConfig;
            countSubject.onNext(aConfig.getVersion());
        }
    }

    private void onStateError(Throwable throwable) throws Throwable {
        // Errors are only logged, and state keeps its last bundle.
        ActivityLogger.getInstance().getLogger(SecurityRuleRepository.class).log("${870}");
    }

    public List<ProviderAppEntry> filterAllowed(List<ProviderAppEntry> aApps) {
        // Returns a new list that keeps the input order; the input list is not modified.
        LinkedList<ProviderAppEntry> result = new LinkedList<>();

        for (ProviderAppEntry app : aApps) {
            if (isAllowed(app))
                result.add(app);
        }
        return result;
    }

    @Nullable
    public ResultWrapper resolveRule(@NonNull ProviderAppEntry aApp, @NonNull AccessibilityRule.MatchType aMatchType, int aSize) {
        // Unlike isAllowed, this skips matchesFilter and does not start the update subscription.
        // It returns null when no group or no matching rule is found.
        RuleGroup group = state.findGroup(aApp.getId());
        if (group != null) {
            Rule rule = group.findMatchingRule(aApp.getVersionCode(), settings);
            if (rule != null) {
                return rule.resolve(aMatchType, aSize);
            }
        }
        return null;
    }

    @Nullable
    public ResultWrapper resolve(@NonNull ProviderAppEntry aApp, @NonNull AccessibilityRule aInput) {
        // The input's retry count is passed as the size argument.
        return resolveRule(aApp, aInput.getMatchType(), aInput.getRetryCount());
    }

    public Observable<Integer> observeCount() {
        return countSubject;
    }

    public boolean isEnabled(@NonNull ProviderAppEntry aApp) {
        // Returns false when no group or matching rule is found; no filter is applied here.
        RuleGroup group = state.findGroup(aApp.getId());
        if (group != null) {
            Rule rule = group.findMatchingRule(aApp.getVersionCode(), settings);
            if (rule != null) {
                return rule.isEnabled();
            }
        }
        return false;
    }

    @Nullable
    public RuleGroup findGroup(@NonNull String name) {
        return state.findGroup(name);
    }

    public final boolean matchesFilter(ShareTarget aTypes) {
        // An empty filter set passes every config; a set holding one type passes only that type.
        return filters.isEmpty() || filters.contains(aTypes);
    }

    @NonNull
    public final OfferBundle getState() {
        // Subscribes to provider updates again whenever the held subscription reports isDisposed();
        // it starts as Disposable.empty().
        if (subscription.isDisposed()) {
            subscription = provider.getUpdates().subscribe((aConfig) -> applyState(aConfig), this::onStateError);
        }
        return state;
    }

    public boolean isAllowed(@NonNull ProviderAppEntry aApp) {
        RuleGroup group = getState().findGroup(aApp.getId());
        // A group whose config fails the filter is rejected before any rule is looked up.
        if (group == null || !matchesFilter(group.getConfig())) {
            return false;
        }

        Rule rule = group.findMatchingRule(aApp.getVersionCode(), settings);
        if (rule != null) {
            return rule.isAllowed();
        }

        return false;
    }

    public boolean isGroupEnabled(@NonNull String aName) {
        // Only the group name and the filter are checked; a matching group still counts even if
        // none of its rules fits the app.
        for (RuleGroup group : getState().getGroups()) {
            if (group.getName().equals(aName) && matchesFilter(group.getConfig())) {
                return true;
            }
        }

        return false;
    }
}
