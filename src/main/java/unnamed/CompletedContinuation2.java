/*
 * Immutable value holding a continuation's result together with an optional cancel handler, an
 * onCancellation callback, an idempotent-resume token and a cancellation cause. A non-null cause
 * marks it cancelled. callCancelHandlers then runs the handler before the callback, passing the
 * same cause to both. Copies are made through copy or through the bitmask variant, which reuses
 * selected fields. equals and hashCode compare all five fields and treat nulls as equal.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompletedContinuation2 {
   @JvmField
   @Nullable
   public final Object result;
   @JvmField
   @Nullable
   public final BaseHelper cancelHandler;
   @JvmField
   @Nullable
   public final UnaryFunction<Throwable, KotlinUnit> onCancellation;
   @JvmField
   @Nullable
   public final Object idempotentResume;
   @JvmField
   @Nullable
   public final Throwable cancelCause;

   public CompletedContinuation2(@Nullable Object result, @Nullable BaseHelper cancelHandler, @Nullable UnaryFunction<? super Throwable, KotlinUnit> onCancellation, @Nullable Object idempotentResume, @Nullable Throwable cancelCause) {
      super();
      this.result = result;
      this.cancelHandler = cancelHandler;
      this.onCancellation = (UnaryFunction<Throwable, KotlinUnit>) onCancellation;
      this.idempotentResume = idempotentResume;
      this.cancelCause = cancelCause;
   }

   /**
    * Each mask bit forces one parameter to null: 2 for the handler, 4 for onCancellation, 8 for
    * the resume token, 16 for the cause. The result is never nulled. Example: a mask of 30 keeps
    * only the result. The marker is ignored.
    */
   public CompletedContinuation2(Object result, BaseHelper cancelHandler, UnaryFunction onCancellation, Object idempotentResume, Throwable cancelCause, int mask, SyntheticMarker marker) {
      this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
   }

   public final boolean isCancelled() {
      return this.cancelCause != null;
   }

   /**
    * Either callback may be absent and is then skipped. The invoker decides how each one is
    * actually run.
    */
   public final void callCancelHandlers(@NotNull CancelHandlerInvoker<?> invoker, @NotNull Throwable cause) {
      BaseHelper handler = this.cancelHandler;
      if (handler != null) {
         invoker.invokeCancelHandler(handler, cause);
      }

      UnaryFunction<Throwable, KotlinUnit> onCancellation = this.onCancellation;
      if (onCancellation != null) {
         invoker.invokeOnCancellation(onCancellation, cause);
      }

   }

   /**
    * Here a set bit keeps the field from the existing instance instead of the argument. Bit 1
    * covers the result, and bits 2, 4, 8 and 16 match the constructor. Example: a mask of 15
    * copies everything except the cause, giving a cancelled copy.
    */
   public static CompletedContinuation2 copy$default(CompletedContinuation2 continuation, Object result, BaseHelper cancelHandler, UnaryFunction onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
      if ((mask & 1) != 0) {
         result = continuation.result;
      }

      if ((mask & 2) != 0) {
         cancelHandler = continuation.cancelHandler;
      }

      if ((mask & 4) != 0) {
         onCancellation = continuation.onCancellation;
      }

      if ((mask & 8) != 0) {
         idempotentResume = continuation.idempotentResume;
      }

      if ((mask & 16) != 0) {
         cancelCause = continuation.cancelCause;
      }

      return continuation.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   @NotNull
   public final CompletedContinuation2 copy(@Nullable Object result, @Nullable BaseHelper cancelHandler, @Nullable UnaryFunction<? super Throwable, KotlinUnit> onCancellation, @Nullable Object idempotentResume, @Nullable Throwable cancelCause) {
      return new CompletedContinuation2(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   @Override
   @NotNull
   public String toString() {
      return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
   }

   @Override
   public int hashCode() {
      Object result = this.result;
      int hash = (result != null ? result.hashCode() : 0) * 31;
      BaseHelper cancelHandler = this.cancelHandler;
      hash = (hash + (cancelHandler != null ? cancelHandler.hashCode() : 0)) * 31;
      UnaryFunction<Throwable, KotlinUnit> onCancellation = this.onCancellation;
      hash = (hash + (onCancellation != null ? onCancellation.hashCode() : 0)) * 31;
      Object idempotentResume = this.idempotentResume;
      hash = (hash + (idempotentResume != null ? idempotentResume.hashCode() : 0)) * 31;
      Throwable cancelCause = this.cancelCause;
      hash += cancelCause != null ? cancelCause.hashCode() : 0;
      return hash;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Identity short-circuits to true. Otherwise the other object must be the same type and all
      // five fields must match.
      if (this != other) {
         if (other instanceof CompletedContinuation2) {
            CompletedContinuation2 that = (CompletedContinuation2)other;
            if (NullChecks.areEqual(this.result, that.result) && NullChecks.areEqual(this.cancelHandler, that.cancelHandler) && NullChecks.areEqual(this.onCancellation, that.onCancellation) && NullChecks.areEqual(this.idempotentResume, that.idempotentResume) && NullChecks.areEqual(this.cancelCause, that.cancelCause)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
