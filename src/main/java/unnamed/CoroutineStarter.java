/*
 * Starts a receiver-taking function as a coroutine: it builds a continuation from the function,
 * receiver and completion, passes it through interception, then resumes it once with a boxed Unit
 * value.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class CoroutineStarter {
    @SinceKotlin(version = "1.3")
    public static final <R, T> void startCoroutine(@NotNull BiParamFunction<? super R, ? super ContinuationCallback<? super T>, ? extends Object> $this$startCoroutine, R receiver, @NotNull ContinuationCallback<? super T> completion) {
        // Both null checks run before any coroutine is created, so a null argument fails before
        // the function is touched.
        NullChecks.checkNotNullParameter($this$startCoroutine, "$this$startCoroutine");
        NullChecks.checkNotNullParameter(completion, "completion");
        ContinuationCallback continuation = CoroutineUtils.intercepted(CoroutineUtils.createCoroutine($this$startCoroutine, receiver, completion));
        Unit unit = Unit.INSTANCE;
        Result3.Companion companion = Result3.Companion;
        continuation.resumeWith(Result3.box(unit));
    }
}
