/*
 * A writer interface whose methods return a ValueWriter2 so that calls can be chained; writeString
 * accepts a null value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueWriter2 {

    @NonNull
    ValueWriter2 writeString(@Nullable String v)
            throws IOException, ProcessingException;

    @NonNull
    ValueWriter2 writeBoolean(boolean v)
            throws IOException, ProcessingException;
}
