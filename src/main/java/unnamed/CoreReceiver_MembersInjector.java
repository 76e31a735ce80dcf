/*
 * Sets the receiver's intent dispatcher from the value the component supplies.
 */
package unnamed;

import com.quanorix.commoncore.core.broadcast.CoreReceiver;
import com.quanorix.commoncore.core.broadcast.IntentDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CoreReceiver_MembersInjector {
  @InjectedFieldSignature("com.quanorix.commoncore.core.broadcast.CoreReceiver.intentDispatcher")
  public static void injectBroadcastDispatcher(CoreReceiver instance, Object intentDispatcher) {
    // The value arrives as Object and is cast, so any other type fails here with
    // ClassCastException.
    instance.intentDispatcher = (IntentDispatcher) intentDispatcher;
  }
}
