/*
 * Writes a possibly null value using a required context, and reports failures as processing or I/O
 * exceptions.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ContextualConsumer<TValue, TContext> {
    void write(@Nullable TValue value, @NonNull TContext context) throws ProcessingException, IOException;
}
