/*
 * Declares a coroutine context element that can store and return a state of type S for a given
 * context. Helpers supplies static fold, get, minusKey and plus methods that forward to
 * CoroutineContext.Element.DefaultImpls. Implementers can therefore reuse the default element
 * behaviour.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Stateful<S> extends CoroutineContext.Element {
   void setState(@NotNull CoroutineContext context, S state);

   S getState(@NotNull CoroutineContext context);

   public static final class Helpers {
      public static <S, R> R fold(@NotNull Stateful<S> $this, R initial, @NotNull BiParamFunction<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
         return CoroutineContext.Element.DefaultImpls.fold($this, initial, operation);
      }

      @Nullable
      public static <S, E extends CoroutineContext.Element> E get(@NotNull Stateful<S> $this, @NotNull CoroutineContext.Key<E> key) {
         return CoroutineContext.Element.DefaultImpls.get($this, key);
      }

      @NotNull
      public static <S> CoroutineContext minusKey(@NotNull Stateful<S> $this, @NotNull CoroutineContext.Key<?> key) {
         return CoroutineContext.Element.DefaultImpls.minusKey($this, key);
      }

      @NotNull
      public static <S> CoroutineContext plus(@NotNull Stateful<S> $this, @NotNull CoroutineContext context) {
         return CoroutineContext.Element.DefaultImpls.plus($this, context);
      }
   }
}
