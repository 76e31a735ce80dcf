package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.commoncore.androidapi.DeviceInfo;

import java.util.List;
import java.util.Set;

/**
 * One version entry of a browser from the browser configuration: it applies from its version code
 * on, to the listed device types, and lists the strategies that find the browser's URL.
 */
public class Rule {

    public final int priority;
    @NonNull
    public final Set<DeviceInfo.DeviceType> devices;
    @NonNull
    public final List<ResultWrapper> strategies;
    public final boolean enabled;

    public Rule(int priority, @NonNull Set<DeviceInfo.DeviceType> devices, @NonNull List<ResultWrapper> strategies, boolean enabled) {
        this.priority = priority;
        this.devices = devices;
        this.strategies = strategies;
        this.enabled = enabled;
    }

    /**
     * The lowest browser version code this entry applies to.
     */
    public int getPriority() {
        return priority;
    }

    public boolean matches(@NonNull DeviceInfo.DeviceType deviceType) {
        return devices.contains(deviceType);
    }

    /**
     * Whether the browser version has anti-phishing.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A browser version is supported when it has at least one strategy.
     */
    public boolean isAllowed() {
        return !strategies.isEmpty();
    }

    /**
     * The strategy of the given match type and version, or null when this entry has none.
     */
    @Nullable
    public ResultWrapper resolve(@NonNull AccessibilityRule.MatchType matchType, int version) {
        for (ResultWrapper strategy : strategies) {
            if (strategy.getSource() == matchType && strategy.getCount() == version) {
                return strategy;
            }
        }
        return null;
    }
}
