package unnamed;

/**
 * Pair of a {@link BaseOperation} and the object used as its result.
 */
public class KeyValueHolder {
    /**
     * Fields are public and mutable; the getters give no protection.
     */
    public BaseOperation key;
    public Object value;

    /**
     * Creates pair of operation and result object
     * @param key {@link BaseOperation}
     * @param value {@link Object} result of the operation
     */
    public KeyValueHolder(BaseOperation key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Gets the result of the operation
     * @return {@link Object}
     */
    public Object getValue() {
        return value;
    }

    /**
     * Gets the operation
     * @return {@link BaseOperation}
     */
    public BaseOperation getKey() {
        return key;
    }
}
