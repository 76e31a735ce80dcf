/*
 * Hilt module that collects fifteen injected contributors into one singleton list of
 * AssociationAttributeContributor, created once for the application component.
 */
package unnamed;

import dagger.hilt.components.SingletonComponent;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class SecurityModulesModule {

    @Singleton
    @Provides
    public List<AssociationAttributeContributor> provideModules(GeneralSettingsReport connectedHomeSection, MenuUsageReporter menuUsageReporter, AntivirusSettingsExporter adwareServiceModel, DeviceStateReport antitrackModel, MyEsetAssociationAttributes associationAttributes, BankingProtectionReporter bankingProtectionReporter, MonthlySecurityReportItem monthlySecurityReportItem, AdwareUsageLogger adwareUsageLogger, AppLockReport appControlModel, AntiPhishingInfo antiPhishingInfo, AntispamStatsReporter antispamStatsReporter, AntiTheftSettingsSection antiTheftSettingsSection, PermissionRequestTracker callBlockingServiceModel, AppUsageTrackingReporter appUsageTrackingReporter, DiagnosticInfoCollector diagnosticInfoCollector) {
        // Consumers iterating the list see contributors in the order of the add calls below. To
        // add a contributor, add both a parameter and an add call.
        List<AssociationAttributeContributor> modules = new LinkedList<>();
        modules.add(connectedHomeSection);
        modules.add(menuUsageReporter);
        modules.add(adwareServiceModel);
        modules.add(antitrackModel);
        modules.add(associationAttributes);
        modules.add(bankingProtectionReporter);
        modules.add(monthlySecurityReportItem);
        modules.add(adwareUsageLogger);
        modules.add(appControlModel);
        modules.add(antiPhishingInfo);
        modules.add(antispamStatsReporter);
        modules.add(antiTheftSettingsSection);
        modules.add(callBlockingServiceModel);
        modules.add(appUsageTrackingReporter);
        modules.add(diagnosticInfoCollector);
        return modules;
    }
}
