/*
 * Builds a scope wrapper around a coroutine context, first adding a new Job when the context has
 * none, so the returned scope always carries a Job.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CoroutineScopeKt {
    @NotNull
    public static final ComponentProvider createCoroutineScope(@NotNull CoroutineContext coroutineContext) {
        if (coroutineContext.get(Job.INSTANCE) == null) {
            coroutineContext = coroutineContext.plus(JobFactory.create$default(null, 1, null));
        }
        return new ScopeWrapper(coroutineContext);
    }
}
