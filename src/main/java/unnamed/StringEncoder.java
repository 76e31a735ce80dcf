package unnamed;

import java.io.IOException;

/**
 * Implementation of {@link ObjectEncoder} for strings.
 */
public final class StringEncoder implements ObjectEncoder {

    public static final StringEncoder INSTANCE = new StringEncoder();

    /**
     * Returns the shared instance.
     */
    public static ObjectEncoder getInstance() {
        return INSTANCE;
    }

    /**
     * Writes a string.
     *
     * @param obj    the string to write
     * @param writer The writer
     * @throws IOException if writing fails
     */
    @Override
    public void encode(final Object obj, final Object writer) throws IOException, ProcessingException {
        // Throws ClassCastException if obj is not a String or writer is not a ValueWriter2.
        JsonWriterBuilder.encodeString ((String) obj, (ValueWriter2)writer);
    }
}
