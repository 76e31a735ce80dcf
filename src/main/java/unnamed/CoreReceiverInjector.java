/*
 * Hilt entry point on the singleton component; a CoreReceiver instance is passed to
 * injectCoreReceiver to have its injected members filled in.
 */
package unnamed;

import com.quanorix.commoncore.core.broadcast.CoreReceiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = CoreReceiver.class)
@GeneratedEntryPoint
public interface CoreReceiverInjector {
  void injectCoreReceiver(CoreReceiver coreReceiver);
}
