/*
 * Delivers an uncaught coroutine exception to every handler found by ServiceLoader, then to the
 * current thread's uncaught-exception handler. The handler list is loaded once, when the class is
 * initialized.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class CoroutineExceptionHandlers {

   public static final List<CoroutineExceptionHandler> handlers = SequenceCollectors.toList(IteratorSequences.asSequence(ServiceLoader.load(CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader()).iterator()));

   public static final void handleException(@NotNull yb1 context, @NotNull Throwable exception) {

      Iterator<CoroutineExceptionHandler> iterator = handlers.iterator();

      while(iterator.hasNext()) {
          CoroutineExceptionHandler handler = iterator.next();

          // A handler that throws does not stop the remaining handlers. Its error is combined with
          // the original exception and reported to the thread handler at once.
          try {
              handler.handleException(context, exception);
          } catch (Throwable handlerError) {
              Thread currentThread = Thread.currentThread();
              currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, CoroutineExceptions
                      .combineExceptions(exception, handlerError));
          }
      }

       // Runs after all handlers, so the thread handler always receives the original exception,
       // even when the handler list is empty.
       Thread currentThread = Thread.currentThread();
       currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
   }
}
