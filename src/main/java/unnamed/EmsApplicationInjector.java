package unnamed;

import com.quanorix.ems.next.main.domain.EmsApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class EmsApplicationInjector {
  /**
   * Each method assigns one field directly. The name in the annotation must match that field, and
   * the field must be reachable from this package.
   */
  @InjectedFieldSignature("com.quanorix.ems.next.main.domain.EmsApplication.m_emsFeatureStarterRegister")
  public static void injectFeatureStarterRegister(EmsApplication instance,
      FeatureStarterRegister m_emsFeatureStarterRegister) {
    instance.m_emsFeatureStarterRegister = m_emsFeatureStarterRegister;
  }

  @InjectedFieldSignature("com.quanorix.ems.next.main.domain.EmsApplication.m_emsLegacyInjector")
  public static void injectLegacyInjector(EmsApplication instance,
      InjectedBindings m_emsLegacyInjector) {
    instance.m_emsLegacyInjector = m_emsLegacyInjector;
  }
}
