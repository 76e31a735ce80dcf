/*
 * Dagger-generated member injector. Each static method assigns one dependency into a field of the
 * application object, and its annotation names that field. The method names don't match the
 * fields: injectFeatureStarterRegister sets startupManager and injectLegacyInjector sets
 * appInitializer.
 */
package unnamed;

import com.quanorix.ems.next.main.domain.EmsApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class EmsApplicationInjector {
  @InjectedFieldSignature("com.quanorix.ems.next.main.domain.EmsApplication.startupManager")
  public static void injectFeatureStarterRegister(EmsApplication instance,
      StartupCoordinator m_emsFeatureStarterRegister) {
    instance.startupManager = m_emsFeatureStarterRegister;
  }

  @InjectedFieldSignature("com.quanorix.ems.next.main.domain.EmsApplication.appInitializer")
  public static void injectLegacyInjector(EmsApplication instance,
      InjectedBindings m_emsLegacyInjector) {
    instance.appInitializer = m_emsLegacyInjector;
  }
}
