/*
 * Coroutine helpers driven by two switches. The kotlinx.coroutines.scheduler setting, read once
 * when the class loads, picks the default dispatcher. DebugFlags decides whether contexts get
 * numbered CoroutineId entries and names. newCoroutineContext merges a scope's context with an
 * extra one, then adds a debug id and a fallback from AppGlobals when needed.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineUtils {
   public static final boolean SCHEDULER_ENABLED;

   @NotNull
   public static final CoroutineDispatcher defaultDispatcher() {
      return SCHEDULER_ENABLED ? DefaultDispatcher.INSTANCE : UnconfinedDispatcher.INSTANCE;
   }

   @Nullable
   public static final String coroutineName(@NotNull CoroutineContext context) {
      // Names exist only in debug mode, and only for contexts that carry a CoroutineId.
      if (!DebugFlags.isDebugEnabled()) {
         return null;
      } else {
         CoroutineId coroutineId = context.get(CoroutineId.KEY);
         if (coroutineId != null) {
            CoroutineName coroutineName = context.get(CoroutineName.KEY);
            String name;
            if (coroutineName != null) {
               name = coroutineName.getName();
               if (name != null) {
                  // For example, name "loader" with id 7 gives "loader#7"; without a name it would
                  // be "coroutine#7".
                  return name + '#' + coroutineId.getId();
               }
            }

            name = "coroutine";
            return name + '#' + coroutineId.getId();
         } else {
            return null;
         }
      }
   }

   @ExperimentalCoroutinesApi
   @NotNull
   public static final CoroutineContext newCoroutineContext(@NotNull ComponentProvider scope, @NotNull CoroutineContext context) {
      CoroutineContext combined = scope.getComponent().plus(context);
      CoroutineContext result;
      if (DebugFlags.isDebugEnabled()) {
         // Each debug context takes the next counter value, so successive contexts get increasing
         // ids.
         result = combined.plus(new CoroutineId(DebugFlags.getDebugIdCounter().incrementAndGet()));
      } else {
         result = combined;
      }

      // The check uses the combined context from before the debug id was added; when that context
      // already equals the app scope or has its own ContinuationInterceptor, nothing is added.
      if (combined != AppGlobals.getAppScope() && combined.get(ContinuationInterceptor.Key) == null) {
         result = result.plus(AppGlobals.getAppScope());
      }

      return result;
   }

   static {
      String value = RandomKt.getStringOrNull("kotlinx.coroutines.scheduler");
      boolean enabled;
      // An absent, empty or "on" value enables the scheduler and "off" disables it; any other
      // value throws, which fails class initialization and with it every later use of this class.
      if (value == null) {
         enabled = true;
      } else {
         switch (value) {
            case "":
            case "on":
               enabled = true;
               break;
            case "off":
               enabled = false;
               break;
            default:
               String message = "System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + value + '\'';
               throw new IllegalStateException(message.toString());
         }
      }

      SCHEDULER_ENABLED = enabled;
   }
}
