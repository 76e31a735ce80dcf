/*
 * A named group of rules with a ShareTarget config. The rules are sorted by descending priority
 * once, in the constructor. findMatchingRule then walks them in that order and returns the first
 * rule whose priority is at most the given timestamp and which matches the device type. The
 * description argument is accepted but not stored.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import java.util.Collections;
import java.util.List;

public class RuleGroup {

    @NonNull
    public final String name;
    @NonNull
    public final List<Rule> rules;
    @NonNull
    public final ShareTarget config;

    public RuleGroup(@NonNull String name, @Nullable String description, @NonNull ShareTarget config, @NonNull List<Rule> rules) {
        this.name = name;
        this.config = config;
        this.rules = rules;

        // Sorts the caller's list in place, so the list must be mutable; an unmodifiable list
        // makes Collections.sort throw UnsupportedOperationException.
        Collections.sort(rules, (r1, r2) -> compareByPriority(r1, r2));
    }

    // highest priority first
    public static int compareByPriority(Rule r1, Rule r2) {
        // Swapping the arguments gives descending order, so priorities 1, 5, 3 become 5, 3, 1;
        // Integer.compare avoids the overflow of subtraction.
        return Integer.compare(r2.getPriority(), r1.getPriority());
    }

    @NonNull
    public ShareTarget getConfig() {
        return config;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public Rule findMatchingRule(long currentTimestamp, @NonNull DeviceInfo.DeviceType deviceType) {
        for (Rule rule : rules) {
            // With priorities 5, 3, 1 and timestamp 4, the 5 is skipped and 3 is returned if its
            // device check passes; otherwise 1 is tried.
            if ((currentTimestamp >= rule.getPriority()) && rule.matches(deviceType)) {
                return rule;
            }
        }

        return null;
    }
}
