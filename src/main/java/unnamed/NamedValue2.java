/*
 * Holds one string value; the mode argument is not stored.
 */
package unnamed;

public class NamedValue2 {
    public String value;

    public NamedValue2(int mode, String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
