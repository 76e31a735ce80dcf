/*
 * Deprecated contract exposing an active flag, background conditions and change listeners.
 */
package unnamed;

import java.util.List;

@Deprecated
public interface LegacyPluginSource extends LegacyMarker3 {

    boolean isActive();

    List<BackgroundCondition> getPlugins();

    List<ChangeListener> getHistory();
}
