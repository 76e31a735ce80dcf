/*
 * Supplies a non-null ItemRegistry3 configuration through a single getter.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ConfigProvider2 {
    @NonNull
    ItemRegistry3 getConfig();
}
