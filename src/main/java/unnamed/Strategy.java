package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * One way of detecting the apps a detection feature watches; the feature starts, stops and
 * reconfigures every strategy it holds.
 */
public interface Strategy {
    boolean isValid();

    void onConfigChanged(boolean enabled, AccessibilityState accessibilityState);

    Collection<String> getPackageNames();

    /** The given apps this strategy covers. */
    List<ProviderAppEntry> process(List<ProviderAppEntry> apps);

    boolean isRunning();

    void start();

    void stop();

    void refresh();
}
