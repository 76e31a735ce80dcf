/*
 * Disposable wrapper around a Runnable: accept runs the runnable it is given, and toString shows
 * isReady as the disposed flag together with the held value.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

public final class RunnableDisposable extends AtomicValueDisposable<Runnable> {
   public RunnableDisposable(Runnable runnable) {
      super(runnable);
   }

   @Override
   public void accept(@NonNull Runnable runnable) {
      runnable.run();
   }

   @Override
   public String toString() {
      boolean disposed = this.isReady();
      // String.valueOf prints a null held value as "null".
      return "RunnableDisposable(disposed=" + disposed + ", " + String.valueOf(this.get()) + ")";
   }
}
