/*
 * Starts coroutines by intercepting a continuation and resuming it with a boxed unit value through
 * CancellableDispatch.resumeCancellable. If anything throws while the coroutine is created or
 * started, the throwable is wrapped with ResultFactory.failure and delivered to a completion
 * callback instead of propagating to the caller. startCoroutine reports to a separate
 * fatalCompletion, while startCoroutineWith reports to the same completion the coroutine would
 * finish on.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContinuationsKt {
   /**
    * Resumes an existing continuation with unit; a failure during interception or dispatch goes to
    * fatalCompletion, not to the continuation itself.
    */
   public static final void startCoroutine(@NotNull ContinuationCallback<? super UnitValue> continuation, @NotNull ContinuationCallback<?> fatalCompletion) {
      try {
         ContinuationCallback intercepted = CoroutineIntrinsics.intercepted(continuation);
         Result3.Companion companion = Result3.Companion;
         CancellableDispatch.resumeCancellable(intercepted, Result3.box(UnitValue.INSTANCE), null, 2, null);
      } catch (Throwable e) {
         Result3.Companion companion = Result3.Companion;
         fatalCompletion.resumeWith(Result3.box(ResultFactory.failure(e)));
      }

   }

   /**
    * Builds an unintercepted coroutine from block, receiver and completion, then intercepts and
    * resumes it, handing onCancellation to the dispatcher.
    */
   public static final <R, T> void startCoroutineWith(@NotNull BiParamFunction<? super R, ? super ContinuationCallback<? super T>, ? extends Object> block, R receiver, @NotNull ContinuationCallback<? super T> completion, @Nullable UnaryFunction<? super Throwable, UnitValue> onCancellation) {
      try {
         ContinuationCallback intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(block, receiver, completion));
         Result3.Companion companion = Result3.Companion;
         CancellableDispatch.resumeCancellable(intercepted, Result3.box(UnitValue.INSTANCE), onCancellation);
      } catch (Throwable e) {
         Result3.Companion companion = Result3.Companion;
         completion.resumeWith(Result3.box(ResultFactory.failure(e)));
      }

   }

   // Default-argument bridge: bit 2 of the mask means onCancellation was omitted.
   public static void startCoroutineWith(BiParamFunction block, Object receiver, ContinuationCallback completion, UnaryFunction onCancellation, int mask, Object marker) {
      // For example, mask 5 has bit 4 set, so null is forwarded, while mask 0 forwards
      // onCancellation unchanged.
      startCoroutineWith(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
   }
}
