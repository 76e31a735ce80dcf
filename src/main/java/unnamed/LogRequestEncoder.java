/*
 * Encodes a BatchedLogRequest by writing its getLogRequests() value under the single field
 * logRequest. Any other object or context type fails the casts with ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * {@link ValueEncoder} for encoding {@link BatchedLogRequest}
 */
public final class LogRequestEncoder implements ValueEncoder {

    @Override
    public void encode(@Nullable Object object, @NonNull Object objectEncoderContext) throws ProcessingException, IOException {
        BatchedLogRequest request = (BatchedLogRequest) object;
        ValueWriter3 context = (ValueWriter3) objectEncoderContext;
        context.putValue("logRequest", request.getLogRequests());
    }
}
