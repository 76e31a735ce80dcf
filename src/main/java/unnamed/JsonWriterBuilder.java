/*
 * Collects encoders keyed by exact class, split into object encoders and value encoders, with
 * String, Boolean and Date registered by the constructor. createFormatter returns a serializer
 * that, on each write, builds a JsonEncoder over both registries, encodes the object and finishes
 * it; serialize does the same into a StringWriter and returns its text.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class JsonWriterBuilder {

    /**
     * Both static encoders forward straight to the matching ValueWriter2 method.
     */
    public static final ValueEncoder<String> stringEncoder = JsonWriterBuilder::encodeString;

    public static final ValueEncoder<Boolean> booleanEncoder = JsonWriterBuilder::encodeBoolean;

    public static final DateEncoder dateEncoder = new DateEncoder();

    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();

    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

    public JsonWriterBuilder() {
        registerValueEncoder(String.class, stringEncoder);
        registerValueEncoder(Boolean.class, booleanEncoder);
        registerValueEncoder(Date.class, dateEncoder);
    }

    @NonNull
    public ObjectSerializer createFormatter() {
        return new ObjectSerializer() {
            @Override
            public String serialize(@NonNull Object o) throws ProcessingException {
                StringWriter writer = new StringWriter();
                try {
                    // A StringWriter does not throw IOException itself, so the ignored catch only
                    // satisfies the declared signature; serialize returns whatever text was
                    // written.
                    writeTo(o, writer);
                } catch (IOException ignored) {
                }
                return writer.toString();
            }

            @Override
            public void writeTo(@NonNull Object o, @NonNull Writer writer) throws IOException, ProcessingException {
                JsonEncoder encoder = new JsonEncoder(writer, objectEncoders, valueEncoders);
                encoder.encode(o);
                encoder.finish();
            }
        };
    }

    @NonNull
    public <T> JsonWriterBuilder registerObjectEncoder(@NonNull Class<T> cls, @NonNull ObjectEncoder<? super T> encoder) {
        // Each class can be registered once per map; for example, registering String.class as a
        // value encoder on a new builder throws, because the constructor already took that key.
        // Subclasses count as separate keys.
        if (objectEncoders.containsKey(cls)) {
            throw new IllegalArgumentException("Encoder already registered for " + cls.getName());
        }
        this.objectEncoders.put(cls, encoder);
        return this;
    }

    @NonNull
    public <T> JsonWriterBuilder registerValueEncoder(@NonNull Class<T> cls, @NonNull ValueEncoder<? super T> encoder) {
        if (valueEncoders.containsKey(cls)) {
            throw new IllegalArgumentException("Encoder already registered for " + cls.getName());
        }
        this.valueEncoders.put(cls, encoder);
        return this;
    }

    public static void encodeString(String string, ValueWriter2 writer) throws ProcessingException, IOException {
        writer.writeString(string);
    }

    public static void encodeBoolean(Boolean bool, ValueWriter2 writer) throws ProcessingException, IOException {
        writer.writeBoolean(bool);
    }

    public static final class DateEncoder implements ValueEncoder<Date> {

        public static final DateFormat dateFormat;

        static {
            // The trailing Z is a literal, which is correct because the zone is fixed to UTC; a
            // Date at epoch millisecond 0 encodes as 1970-01-01T00:00:00.000Z.
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(@Nullable Date date, @NonNull ValueWriter2 dataWriter) throws ProcessingException, IOException {
            String str = dateFormat.format(date);
            dataWriter.writeString(str);
        }
    }
}
