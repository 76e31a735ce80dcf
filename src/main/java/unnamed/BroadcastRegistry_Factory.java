package unnamed;

import javax.inject.Provider;
import android.content.Context;

import com.quanorix.commoncore.core.broadcast.IntentDispatcher;
import com.quanorix.commoncore.core.broadcast.ReceiverRegistry;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BroadcastRegistry_Factory {
  /**
   * Arguments typed Object are cast here, so anything other than an IntentDispatcher and a
   * ReceiverRegistry throws ClassCastException.
   */
  public static BroadcastObservable newInstance(Object intentDispatcher, Context context, CustomActionChecker config,
      Object receiverRegistry) {
    return new BroadcastObservable((IntentDispatcher) intentDispatcher, context, config,
        (ReceiverRegistry) receiverRegistry);
  }
}
