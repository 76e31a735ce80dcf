package unnamed;

import javax.inject.Provider;
import android.content.Context;

import com.quanorix.commoncore.core.broadcast.IntentDispatcher;
import com.quanorix.commoncore.core.broadcast.ReceiverRegistry;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BroadcastHandlerFactory implements Provider<BroadcastObservable> {
  /**
   * Arguments typed Object are cast here, so anything other than an IntentDispatcher and a
   * ReceiverRegistry throws ClassCastException.
   */
  public static BroadcastObservable createHandler(Object intentDispatcher, Context context, BroadcastConfig config,
      Object receiverRegistry) {
    return new BroadcastObservable((IntentDispatcher) intentDispatcher, context, config,
        (ReceiverRegistry) receiverRegistry);
  }
}
