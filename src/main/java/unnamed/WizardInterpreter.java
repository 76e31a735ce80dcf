package unnamed;

import java.util.Map;

/**
 * Builds the navigation of a wizard: the resolver of its first entry, with any attributes the
 * steps share put into the given map.
 */
public interface WizardInterpreter {
    TileProvider buildState(Map<KeyValueStorage.StorageKey, Object> attributes);
}
