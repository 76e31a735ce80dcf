/*
 * Dagger member injector that writes a broadcast dispatcher into CoreReceiver's
 * m_broadcastDispatcher field. The value arrives as Object and is cast to IntentDispatcher, so any
 * other type fails with ClassCastException during injection.
 */
package unnamed;

import com.quanorix.commoncore.core.broadcast.CoreReceiver;
import com.quanorix.commoncore.core.broadcast.IntentDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CoreReceiverInjector2 {

    @InjectedFieldSignature("com.quanorix.commoncore.core.broadcast.CoreReceiver.m_broadcastDispatcher")
    public static void injectM_broadcastDispatcher(CoreReceiver coreReceiver,
                                                   Object broadcastDispatcher) {
        coreReceiver.m_broadcastDispatcher = (IntentDispatcher) broadcastDispatcher;
    }
}
