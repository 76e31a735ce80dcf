/*
 * Maps string keys to components. getComponent looks up by the TypedKey's string key, returns null
 * when absent, and casts without a check.
 */
package unnamed;

import java.util.HashMap;

public class ComponentRegistry {
    public HashMap<String, AbstractBase> entries = new HashMap<>();

    public <T extends ScanResultBase> T getComponent(TypedKey<T> identifier) {
        return (T) entries.get(identifier.getKey());
    }
}
