package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

/**
 * Defines generic serializer for an object.
 */
public interface ObjectSerializer {
    /**
     * Serialize object to string
     *
     * @param obj
     *         Object to serialize
     *
     * @return Serialized object
     *
     * @throws ProcessingException
     *         if serialization fail
     */
    @NonNull
    String serialize(@NonNull Object obj) throws ProcessingException;

    /**
     * Write serialized object to {@link Writer}.
     *
     * @param object
     *         Object to serialize
     * @param writer
     *         Destination writer. Serialized object will be written to this writer
     *
     * @throws IOException
     *         if serialization fail
     * @throws ProcessingException
     *         if serialization fail
     */
    void writeTo(@NonNull Object object, @NonNull Writer writer) throws IOException, ProcessingException;
}
