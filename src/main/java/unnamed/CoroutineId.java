package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A coroutine context element carrying the number given to a coroutine in debug mode; toString
 * prints the number in parentheses.
 */
public final class CoroutineId extends ContextElement {
   /**
    * The single key shared by every CoroutineId, used to find one in a context.
    */
   public static final CoroutineId.CoroutineIdKey KEY = new CoroutineId.CoroutineIdKey();

   public final long id;

   public CoroutineId(long id) {
      super(KEY);
      this.id = id;
   }

   public final long getId() {
      return this.id;
   }

   @Override
   @NotNull
   public String toString() {
      return "CoroutineId(" + this.id + ')';
   }

   @Override
   public boolean equals(@Nullable Object other) {
      return this == other || (other instanceof CoroutineId && ((CoroutineId) other).id == this.id);
   }

   @Override
   public int hashCode() {
      return (int) (this.id ^ (this.id >>> 32));
   }

   public static final class CoroutineIdKey implements CoroutineContext.Key<CoroutineId> {
      public CoroutineIdKey() {
      }
   }
}
