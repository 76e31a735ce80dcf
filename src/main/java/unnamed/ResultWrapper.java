package unnamed;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Properties;

/**
 * One detection strategy of a browser version from the browser configuration: its match type, its
 * version and the configurations it is run with.
 */
public class ResultWrapper {

    @NonNull
    public final AccessibilityRule.MatchType source;
    public final int count;
    @NonNull
    public final List<Properties> configurations;

    public ResultWrapper(@NonNull AccessibilityRule.MatchType source, int count, @NonNull List<Properties> configurations) {
        this.source = source;
        this.count = count;
        this.configurations = configurations;
    }

    @NonNull
    public AccessibilityRule.MatchType getSource() {
        return source;
    }

    /**
     * The strategy version.
     */
    public int getCount() {
        return count;
    }

    @NonNull
    public List<Properties> getConfigurations() {
        return configurations;
    }
}
