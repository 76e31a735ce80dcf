/*
 * Reads a JSON object field by field until it finds nextRequestWaitMillis, returning its value
 * wrapped in a LogResponse and skipping all other fields.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/**
 * Response holding the delay before the next request may be sent.
 */
@AutoValue
public abstract class RetryDelayResponse {

    public static @Nullable RetryDelayResponse parse(@NonNull Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    // The value is accepted either as a quoted string of digits or as a JSON
                    // number; a non-numeric string makes Long.parseLong throw
                    // NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponse(jsonReader.nextLong());
                } else {
                    jsonReader.skipValue();
                }
            }
            // Reached only when the object ends without the field; once the field is found, later
            // fields are never read.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the supplied reader, on both the return path and
            // the throw path.
            jsonReader.close();
        }
    }

    public abstract long getNextRequestWaitMillis();
}
