/*
 * Deprecated wrapper around one mutable string value, with a getter.
 */
package unnamed;

@Deprecated
public class ModuleType {
    public String value;

    public ModuleType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
