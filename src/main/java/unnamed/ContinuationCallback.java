/*
 * Callback contract that exposes a coroutine context and a resumeWith method, which takes the
 * result as a plain Object.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
public interface ContinuationCallback<T> {
    @NotNull
    public CoroutineContext getContext();

    public void resumeWith(@NotNull Object result);
}
