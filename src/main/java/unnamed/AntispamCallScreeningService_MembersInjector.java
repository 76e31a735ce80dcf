/*
 * Static injection helpers for AntispamCallScreeningService, each writing one dependency into a
 * field of an existing instance. injectM_antispamCallScreeningHandler stores the
 * CallScreeningManager in callHandler, and injectM_call stores the CallHandler in
 * callInfoProvider.
 */
package unnamed;

import com.quanorix.antispamcore.core.service.AntispamCallScreeningService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class AntispamCallScreeningService_MembersInjector {
  @InjectedFieldSignature("com.quanorix.next.feature.antispam.domain.service.AntispamCallScreeningService.m_antispamCallScreeningHandler")
  public static void injectM_antispamCallScreeningHandler(AntispamCallScreeningService instance,
      CallScreeningManager m_antispamCallScreeningHandler) {
    // Assigns the public field directly, so no setter or reflection is involved.
    instance.callHandler = m_antispamCallScreeningHandler;
  }

  @InjectedFieldSignature("com.quanorix.next.feature.antispam.domain.service.AntispamCallScreeningService.m_call")
  public static void injectM_call(AntispamCallScreeningService instance, CallHandler m_call) {
    instance.callInfoProvider = m_call;
  }
}
