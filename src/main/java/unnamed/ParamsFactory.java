/*
 * Builds a TileProvider from a map of parameters keyed by StorageKey.
 */
package unnamed;

import java.util.Map;

public interface ParamsFactory {

    TileProvider createFromParams(Map<StorageKey, Object> params);

}
