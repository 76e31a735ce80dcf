/*
 * Dagger member-injection helper. Its single static method stores the given Lazy<ComponentManager>
 * in the instance's m_debugMonitorsServiceModuleLazy field, so the component is created only when
 * the Lazy is first read.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class DebugMonitorLegacyInjectorMembers {
  @InjectedFieldSignature("com.quanorix.next.hilt.legacy.DebugMonitorLegacyInjector.m_debugMonitorsServiceModuleLazy")
  public static void injectM_debugMonitorsServiceModuleLazy(AppLogger instance,
      Lazy<ComponentManager> debugMonitorsServiceModuleLazy) {
    instance.m_debugMonitorsServiceModuleLazy = debugMonitorsServiceModuleLazy;
  }
}
