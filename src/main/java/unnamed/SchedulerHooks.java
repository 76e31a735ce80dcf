/*
 * Lets two optional global hooks wrap scheduler creation and scheduler use. initScheduler calls
 * the supplied Callable directly or hands it to initHandler, and applySchedulerHook passes a
 * scheduler through schedulerHandler when one is set.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SchedulerHooks {
   public static volatile ThrowingFunction<Callable<Scheduler2>, Scheduler2> initHandler;
   /**
    * Both hooks are volatile, so a hook set on one thread is seen by the next call on another.
    * Each call reads the field once into a local.
    */
   public static volatile ThrowingFunction<Scheduler2, Scheduler2> schedulerHandler;

   public static <T, R> R applyHandler(ThrowingFunction<T, R> function, T input) {
      try {
         return function.apply(input);
      } catch (Throwable e) {
         // Exceptions.propagate rethrows unchecked exceptions and errors unchanged and wraps
         // checked ones in a RuntimeException.
         throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(e);
      }
   }

   public static Scheduler2 applyInitHandler(ThrowingFunction<Callable<Scheduler2>, Scheduler2> function, Callable<Scheduler2> callable) {
      Scheduler2 scheduler = applyHandler(function, callable);
      // An init hook that returns null fails here with the same message as a direct call would.
      Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
      return scheduler;
   }

   public static Scheduler2 callScheduler(Callable<Scheduler2> callable) {
      try {
         Scheduler2 scheduler = callable.call();
         if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         } else {
            return scheduler;
         }
      } catch (Throwable e) {
         throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(e);
      }
   }

   public static Scheduler2 initScheduler(Callable<Scheduler2> callable) {
      if (callable == null) {
         throw new NullPointerException("scheduler == null");
      } else {
         ThrowingFunction<Callable<Scheduler2>, Scheduler2> handler = initHandler;
         Scheduler2 scheduler;
         if (handler == null) {
            scheduler = callScheduler(callable);
         } else {
            scheduler = applyInitHandler(handler, callable);
         }

         return scheduler;
      }
   }

   public static Scheduler2 applySchedulerHook(Scheduler2 scheduler) {
      if (scheduler == null) {
         throw new NullPointerException("scheduler == null");
      } else {
         ThrowingFunction handler = schedulerHandler;
         return handler == null ? scheduler : (Scheduler2) applyHandler(handler, scheduler);
      }
   }
}
