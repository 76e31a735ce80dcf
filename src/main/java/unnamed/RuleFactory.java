/*
 * Picks the accessibility rule implementation for an app. createMatcherForRequest looks up the
 * app's package in a ProviderRegistry, matches the provider type and device type, and passes the
 * first rule's source type and count to createMatcher.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import java.util.List;

public class RuleFactory {
    @Nullable
    public static AccessibilityRule createMatcher(@NonNull AccessibilityRule.MatchType type, int count) {
        switch (type) {
            case RESOURCE_ID:
                if (count == 1) {
                    return new ResourceIdStrategy();
                }
                return null;
            case RESOURCE_ID_WITH_QUERY:
                if (count == 1) {
                    return new SearchQueryNodeParser();
                }
                return null;
            case PRESCRIPTION:
                if (count == 1) {
                    return new PrescriptionRule();
                }
                return null;
            case URL_MATCHING:
                if (count == 1) {
                    return new UrlMatchingTask();
                }
                return null;
            case ACTIVITY_BOUND_MATCHING:
                if (count == 1) {
                    return new AccessibilityClassFilter();
                }
                return null;
            default:
                return null;
        }
    }

    @Nullable
    public static AccessibilityRule createMatcherForRequest(@NonNull ProviderAppEntry appInfo, @NonNull DeviceInfo.DeviceType deviceType, @NonNull ProviderRegistry registry) {
        ProviderRuleSet ruleSet;
        ProviderEntry providerEntry = registry.findEntry(appInfo.getPackageName());
        if (providerEntry != null && (ruleSet = providerEntry.match(appInfo.getProviderType(), deviceType)) != null) {
            List<ResultWrapper> rules = ruleSet.getRules();
            if (!rules.isEmpty()) {
                ResultWrapper rule = rules.get(0);
                return createMatcher(rule.getSource(), rule.getCount());
            }
        }
        return null;
    }
}
