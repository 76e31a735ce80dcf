/*
 * Static entry point that hands a coroutine launch unchanged to CoroutineBuildersKt, passing its
 * receiver, context, start mode and block, and returns the job created there.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CoroutineBuilderKt {
    @NotNull
    public static final CoroutineJob launchCoroutine(@NotNull final ComponentProvider $this$launchCoroutine, @NotNull final CoroutineContext context, @NotNull final kotlinx.coroutines.a start, @NotNull final BiParamFunction<? super ComponentProvider, ? super ContinuationCallback<? super UnitResult>, ? extends Object> block) {
        return CoroutineBuildersKt.launchCoroutine($this$launchCoroutine, context, start, block);
    }
}
