/*
 * Singleton dispatcher behind Dispatchers.Default that refuses to close and exposes an IO
 * dispatcher built on top of it with a parallelism limit.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends SchedulerDispatcher {
   @NotNull
   public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
   /**
    * The limit comes from kotlinx.coroutines.io.parallelism and defaults to the larger of 64 and
    * the processor count: 8 cores give 64, 128 cores give 128.
    */
   @NotNull
   public static final CoroutineDispatcher IO = new LimitedParallelismDispatcher(INSTANCE, SystemProps.systemProp$default("kotlinx.coroutines.io.parallelism", RangeUtils.coerceAtLeast(64, SystemProps.getAVAILABLE_PROCESSORS()), 0, 0, 12, null), "Dispatchers.IO", 1);

   public DefaultDispatcher() {
      super(0, 0, null, 7, null);
   }

   @NotNull
   public final CoroutineDispatcher getIo() {
      return IO;
   }

   @Override
   public void close() {
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override
   @NotNull
   public String toString() {
      return "Dispatchers.Default";
   }
}
