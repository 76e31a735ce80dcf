/*
 * Singleton encoder that casts its two arguments to Boolean and ValueWriter2 and passes them to
 * JsonWriterBuilder.encodeBoolean. Arguments of any other type fail these casts with
 * ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class BooleanWriter implements ValueEncoder {
    public static final BooleanWriter INSTANCE = new BooleanWriter();

    public static ValueEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException, EncodingException {
        JsonWriterBuilder.encodeBoolean((Boolean) obj, (ValueWriter2) obj2);
    }
}
