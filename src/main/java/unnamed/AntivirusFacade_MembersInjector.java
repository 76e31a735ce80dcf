/*
 * Static helpers, each assigning one dagger Lazy provider to one field of an AntivirusFacade
 * instance, so a generated component can fill those fields after the instance is constructed. The
 * field each method writes is the one named in its InjectedFieldSignature annotation, not the one
 * its method name suggests. A Lazy defers creating its dependency until get() is first called, and
 * later calls reuse that instance.
 */
package unnamed;

import com.quanorix.antiviruscore.core.modules.PathAccessChecker;
import com.quanorix.antiviruscore.core.modules.ThreatManager2;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class AntivirusFacade_MembersInjector {
  @InjectedFieldSignature
  (
      "com.quanorix.antiviruscore.hilt.legacy.AntivirusLegacyInjector.m_scannerTelemetryEventHandlerLazy")
  public static void injectScanScheduleConfig(
      AntivirusFacade instance,
      Lazy<DnaSampleReporter> scannerTelemetryEventHandlerLazy) {
    // Only the Lazy wrapper is stored here; the telemetry handler itself is not built until the
    // facade first reads it.
    instance.m_scannerTelemetryEventHandlerLazy = scannerTelemetryEventHandlerLazy;
  }

  @InjectedFieldSignature("com.quanorix.antiviruscore.hilt.legacy.AntivirusLegacyInjector.m_threatAccessFactory")
  public static void injectAntivirusController(
      AntivirusFacade instance,
      Lazy<PathAccessChecker> threatAccessFactory) {
    // Writes the path access checker provider into the facade's m_threatAccessFactory field.
    instance.m_threatAccessFactory = threatAccessFactory;
  }

  @InjectedFieldSignature("com.quanorix.antiviruscore.hilt.legacy.AntivirusLegacyInjector.m_unresolvedThreatsLazy")
  public static void injectAntivirusState(
      AntivirusFacade instance, Lazy<ThreatManager2> unresolvedThreatsLazy) {
    // Writes the ThreatManager2 provider into the facade's m_unresolvedThreatsLazy field.
    instance.m_unresolvedThreatsLazy = unresolvedThreatsLazy;
  }
}
