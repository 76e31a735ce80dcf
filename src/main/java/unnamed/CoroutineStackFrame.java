/*
 * One link in a chain of coroutine frames, each giving its caller and an optional stack element.
 */
package unnamed;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.Nullable;

@SinceKotlin(
   version = "1.3"
)
public interface CoroutineStackFrame {
   @Nullable
   CoroutineStackFrame getCallerFrame();

   @Nullable
   StackTraceElement getStackTraceElement();
}
