/*
 * Models a result in which a success is held as the raw value itself and a failure is wrapped in
 * the nested Failure class, which carries a Throwable. box returns its argument unchanged, so
 * boxing adds no wrapper. isSuccess, isFailure and getFailureException tell the two cases apart
 * only by checking whether the object is a Failure. Failure equality compares the two exceptions
 * through NullChecks.areEqual.
 */
package unnamed;

import java.io.Serializable;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SinceKotlin(
        version = "1.3"
)
public final class Result3<T> implements Serializable {
   @NotNull
   public static final Result3.Companion Companion = new Result3.Companion((DefaultConstructorMarker)null);

   /**
    * Any object that is not a Failure counts as success, including null.
    */
   public static final boolean isSuccess(Object $this$isSuccess) {
     return !($this$isSuccess instanceof Result3.Failure);
  }

   public static final boolean isFailure(Object $this$isFailure) {
     return $this$isFailure instanceof Result3.Failure;
  }

   @Nullable
   public static final Throwable getFailureException(Object $this$getFailureException) {
      // Successes, including a null value, give null here.
      return $this$getFailureException instanceof Result3.Failure ? ((Result3.Failure)$this$getFailureException).exception : null;
  }

   @PublishedApi
   @NotNull
   public static Object box(@Nullable Object value) {

     return value;
  }

   public static final class Failure implements Serializable {
      @JvmField
      @NotNull
      public final Throwable exception;

      @Override
      public boolean equals(@Nullable Object other) {

         return other instanceof Result3.Failure && NullChecks.areEqual(this.exception, ((Result3.Failure)other).exception);
     }

      @Override
      public int hashCode() {
       return this.exception.hashCode();
   }


      @Override
      @NotNull
      public String toString() {
        return "Failure(" + this.exception + ')';
    }

       public Failure(@NotNull Throwable exception) {
           NullChecks.checkNotNullParameter(exception, "exception");
           this.exception = exception;
       }
   }

   public static final class Companion {
      public Companion() {
     }

      public Companion(DefaultConstructorMarker marker) {
         this();
     }
   }
}
