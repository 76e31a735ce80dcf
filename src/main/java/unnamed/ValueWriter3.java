/*
 * Chained writer of long, int and nullable object values under field paths; each put returns a
 * non-null writer and may throw IOException or ProcessingException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public interface ValueWriter3 {

	@NonNull
	ValueWriter3 putLong(@NonNull String fieldPath, long value) throws IOException, ProcessingException;


	@NonNull
	ValueWriter3 putInt(@NonNull String fieldPath, int value) throws IOException, ProcessingException;

	@NonNull
	ValueWriter3 putValue(@NonNull String fieldPath, @Nullable Object value) throws IOException, ProcessingException;
}
