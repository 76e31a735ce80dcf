/*
 * Helpers that build short debug labels for objects: the simple class name, the identity hash in
 * hex, and a label for a ContinuationCallback that falls back to a plain form when its toString
 * throws.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DebugStrings {
   @NotNull
   public static final String getClassSimpleName(@NotNull Object $this$classSimpleName) {
      return $this$classSimpleName.getClass().getSimpleName();
   }

   @NotNull
   public static final String getIdentityHash(@NotNull Object $this$identityHash) {
      return Integer.toHexString(System.identityHashCode($this$identityHash));
   }

   /**
    * Falls back to the class name and identity hash when toString() throws.
    */
   @NotNull
   public static final String toDebugString(@NotNull ContinuationCallback<?> $this$toDebugString) {
      Object result;
      // Self-describing continuations use their own toString directly, without the fallback below.
      if ($this$toDebugString instanceof SelfDescribingContinuation) {
         result = $this$toDebugString.toString();
      } else {
         try {
            Result3.Companion companion = Result3.Companion;
            StringBuilder builder = new StringBuilder();
            result = Result3.box(builder.append($this$toDebugString).append('@').append(getIdentityHash($this$toDebugString)).toString());
         } catch (Throwable e) {
            Result3.Companion companion = Result3.Companion;
            result = Result3.box(ResultKt.createFailure(e));
         }

         // When the toString call inside the builder threw, the label becomes the fully qualified
         // class name, '@' and the hex identity hash, so toString is not called again.
         if (Result3.getFailureException(result) != null) {
            result = $this$toDebugString.getClass().getName() + '@' + getIdentityHash($this$toDebugString);
         }
      }

      return (String)result;
   }
}
