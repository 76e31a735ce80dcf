/*
 * Deprecated contract for supplying a list of LegacyPluginSource items.
 */
package unnamed;

import java.util.List;

@Deprecated
public interface ItemsProvider extends LegacyMarker3 {
    @Deprecated
    List<LegacyPluginSource> getItems();
}
