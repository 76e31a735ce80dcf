/*
 * Represents a failed result as a ResultValue.Failure that wraps the throwable. throwOnFailure
 * rethrows that throwable unchanged, checked exceptions included, and returns normally for any
 * other object.
 */
package unnamed;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

public final class ResultKt {
	@PublishedApi
	@SinceKotlin(
			version = "1.3"
	)
	@NotNull
	public static final Object failure(@NotNull Throwable exception) {
		NullChecks.checkNotNullParameter(exception, "exception");
		return new ResultValue.Failure(exception);
	}

	@PublishedApi
	@SinceKotlin(
			version = "1.3"
	)
	public static final void throwOnFailure(@NotNull Object $this$throwOnFailure) {
		if ($this$throwOnFailure instanceof ResultValue.Failure) {
			throw ResultKt.<RuntimeException>sneakyThrow(((ResultValue.Failure)$this$throwOnFailure).exception);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so even a checked throwable escapes unwrapped. The
		// RuntimeException return type only lets callers write throw in front of the call.
		throw (T) thrown;
	}
}
