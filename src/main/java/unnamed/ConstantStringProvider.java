/*
 * Token result that always returns the value given at construction. The key argument is not
 * stored.
 */
package unnamed;

public final class ConstantStringProvider implements TokenResult {
    public final String value;

    public ConstantStringProvider(String key, String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
