/*
 * Four static setters write the core service's fields one by one: a handle, a state object, the
 * Context and the lifecycle. Each only assigns its argument, with no check and no required order
 * between them.
 */
package unnamed;

import android.content.Context;

import com.quanorix.commoncore.core.CoreService;
import com.quanorix.commoncore.core.CoreServiceLifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets the core service's injected fields; the field names must match the signatures in the
 * annotations.
 */
@DaggerGenerated
public final class CoreService_MembersInjector {
  @InjectedFieldSignature("com.quanorix.commoncore.core.CoreService.serviceHandle")
  public static void injectServiceHandle(CoreService instance, Object serviceHandle) {
    // serviceHandle is taken as Object and stored without any cast.
    instance.serviceHandle = serviceHandle;
  }

  @InjectedFieldSignature("com.quanorix.commoncore.core.CoreService.coreServiceState")
  public static void injectCoreServiceState(CoreService instance, ChannelFeatureChecker coreServiceState) {
    // The coreServiceState field is given a ChannelFeatureChecker.
    instance.coreServiceState = coreServiceState;
  }

  @InjectedFieldSignature("com.quanorix.commoncore.core.CoreService.context")
  public static void injectContext(CoreService instance, Context context) {
    // The Context is stored as given, whichever Context the component provides.
    instance.context = context;
  }

  @InjectedFieldSignature("com.quanorix.commoncore.core.CoreService.lifecycle")
  public static void injectLifecycle(CoreService instance, CoreServiceLifecycle lifecycle) {
    instance.lifecycle = lifecycle;
  }
}
