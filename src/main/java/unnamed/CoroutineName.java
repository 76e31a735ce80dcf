/*
 * Context element that holds a string name, with value equality on that name and a shared static
 * key of its own type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CoroutineName extends ContextElement {
   @NotNull
   public String name;
   /**
    * A single shared key instance, created through the marker constructor with null.
    */
   public static final CoroutineName.CoroutineNameKey KEY = new CoroutineName.CoroutineNameKey(null);

   @NotNull
   public final String getName() {
      return this.name;
   }

   @Override
   @NotNull
   public String toString() {
      // Prints as CoroutineName(x) for a name x, or as CoroutineName(null) while the name is
      // unset.
      return "CoroutineName(" + this.name + ')';
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof CoroutineName) {
            CoroutineName coroutineName = (CoroutineName) other;
            if (NullChecks.areEqual(this.name, coroutineName.name)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      String name = this.name;
      // A null name, as the protected constructor leaves it, hashes to 0.
      return name != null ? name.hashCode() : 0;
   }

   protected CoroutineName() {
      super(null);
   }

   public static final class CoroutineNameKey implements CoroutineContext.Key<CoroutineName> {
      public CoroutineNameKey() {
      }

      public CoroutineNameKey(DefaultConstructorMarker marker) {
         this();
      }
   }
}
