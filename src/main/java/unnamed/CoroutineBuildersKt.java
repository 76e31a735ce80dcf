/*
 * Launches coroutines. launchCoroutine merges the given context into a new one, creates a lazy or
 * an eager coroutine depending on the start mode, starts it with the block and returns it as the
 * job. The default-argument variant fills in omitted parameters before forwarding.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CoroutineBuildersKt {
    @NotNull
    public static final CoroutineJob launchCoroutine(@NotNull ComponentProvider componentProvider, @NotNull CoroutineContext coroutineContext, @NotNull kotlinx.coroutines.CoroutineStart start, @NotNull BiParamFunction<? super ComponentProvider, ? super ContinuationCallback<? super UnitResult>, ? extends Object> biParamFunction) {
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext(componentProvider, coroutineContext);
        // Only the lazy variant is given the block at construction.
        BaseCoroutine coroutine = start.isLazy() ? new LazyLaunchedCoroutine(newContext, biParamFunction) : new LaunchedCoroutine(newContext, true);
        coroutine.start(start, coroutine, biParamFunction);
        return coroutine;
    }

    /**
     * Each set bit in mask marks an omitted argument: bit 1 means the context becomes
     * EmptyContext, and bit 2 means the start becomes DEFAULT. For example, mask 3 uses both
     * defaults.
     */
    public static CoroutineJob launchCoroutine$default(ComponentProvider componentProvider, CoroutineContext coroutineContext, kotlinx.coroutines.CoroutineStart start, BiParamFunction biParamFunction, int mask, Object handler) {
        if ((mask & 1) != 0) {
            coroutineContext = EmptyContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = kotlinx.coroutines.CoroutineStart.DEFAULT;
        }
        return CoroutineBuilderKt.launchCoroutine(componentProvider, coroutineContext, start, biParamFunction);
    }
}
