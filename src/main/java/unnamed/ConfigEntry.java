/*
 * Its constructor takes four arguments and stores none; instances carry no state.
 */
package unnamed;

import java.util.Set;

public class ConfigEntry {
    public ConfigEntry(String name, String value, Set<Integer> set, boolean rebootRequired) {
    }
}
