package unnamed;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;

import java.util.List;

@DaggerGenerated
public final class ReportingModule_ContributorsFactory {
    /**
     * Hands every section, reporter and collector to the module and returns its combined list; a
     * null result fails fast in checkNotNull, so the graph never receives a null list.
     */
    public static List<AssociationAttributeContributor> provide(SecurityModulesModule securityModulesModule, GeneralSettingsReport connectedHomeSection, MenuUsageReporter menuUsageReporter, AntivirusSettingsExporter featureSection, DeviceStateReport protectionSection, MyEsetAssociationAttributes myEsetAssociationAttributes, BankingProtectionReporter bankingProtectionReporter, MonthlySecurityReportItem monthlySecurityReportItem, AdwareUsageLogger adwareUsageLogger, AppLockReport statusSection, AntiPhishingInfo antiPhishingInfo, AntispamStatsReporter antispamStatsReporter, AntiTheftSettingsSection antiTheftSettingsSection, PermissionRequestTracker usageSection, AppUsageTrackingReporter appUsageTrackingReporter, DiagnosticInfoCollector diagnosticInfoCollector) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(securityModulesModule.provideModules(connectedHomeSection, menuUsageReporter, featureSection, protectionSection, myEsetAssociationAttributes, bankingProtectionReporter, monthlySecurityReportItem, adwareUsageLogger, statusSection, antiPhishingInfo, antispamStatsReporter, antiTheftSettingsSection, usageSection, appUsageTrackingReporter, diagnosticInfoCollector));
    }
}
