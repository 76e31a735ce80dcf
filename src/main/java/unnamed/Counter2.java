package unnamed;

/**
 * A log record kept by a {@link LogDao}: its value is the record's row id.
 */
public interface Counter2 {

    int getValue();

    void setValue(int value);
}
