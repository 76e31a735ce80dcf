/*
 * Fills a settings detail list with the antivirus configuration, reading values through the
 * injected settings repository and static setting keys. It then sends one analytics event per
 * ignored threat and last appends the virus database module name when that module is available.
 * The directory count and the module lookup fetch collaborators by class through provideScreen and
 * block on the resulting Single, so contribute waits on the calling thread until those lookups
 * emit.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.antiviruscore.core.modules.InstallScanModule;
import com.quanorix.commoncore.common.entities.ScanModule;
import com.quanorix.ems2.nativeapi.common.ModuleStatusRepository;

import java.util.List;

import javax.inject.Inject;
import io.reactivex.rxjava3.core.Single;

public class AntivirusSettingsExporter extends AssociationAttributeContributor implements ScreenProvider {

    @NonNull
    public final SettingsRepository antivirusSettings;

    @Inject
    public AntivirusSettingsExporter(@NonNull SettingsRepository antivirusSettings) {
        this.antivirusSettings = antivirusSettings;
    }

    @Override
    public void contribute(DetailListBuilder builder) {
        // Rows are added in call order, and the premium variants cover the scheduled scan, charger
        // scan, scheduled scan level and update period entries.
        builder
                .setTitle("ANTIVIRUS")
                .addBooleanSetting("Real_time scan", AntivirusSettings.realTimeProtection)
                .addPremiumBooleanSetting("Scheduled Scan", AntivirusSettings.scheduledScanActive)
                .addPremiumBooleanSetting("On Charger Scan", AntivirusSettings.scanWhileCharging)
                .addPremiumString("Scheduled Scan SL", LabelFormatter.getScanModeLabel(AntivirusSettings.scannerLevelAutomaticScans))
                .addBooleanSetting("Detect Unsafe Apps", UnsafeAppSettings.detectUnsafeApps)
                .addBooleanSetting("Detect Unwanted Apps", SettingKeys2.DETECT_UNWANTED_CONTENT)
                .addBooleanSetting("Live Grid Reputation System", AntivirusSettings.liveGridReputationEnabled)
                .addBooleanSetting("Live Grid Feedback System", AntivirusSettings.liveGridFeedbackEnabled)
                .addPremiumString("Database Update Period", LabelFormatter.getUpdateIntervalLabel(AntivirusSettings.databaseUpdateInterval))
                .addString("Scanner Level", LabelFormatter.getScanModeLabel(AntivirusSettings.scannerLevel))
                .addInt("Quarantine files int", QuarantineUtils.getQuarantineCount())
                .addItemCount("Ignore rules int", AntivirusSettings.ignoreThreatsList)
                .addInt("Monitored directories", getMonitoredDirectoryCount())
                .addString("Update Url", getUpdateUrl());

        // Adds nothing to the builder and only sends analytics, so the virus DB row added next
        // follows the Update Url row.
        reportIgnoredThreats();
        addVirusDbInfo(builder);
    }

    public final void reportIgnoredThreats() {
        List<ThreatItem> ignoredThreats = antivirusSettings.getList(AntivirusSettings.ignoreThreatsList);
        if (ignoredThreats != null) {
            for (ThreatItem item : ignoredThreats) {
                Analytics.newScreenEvent()
                        .put("packageId", item.getHash())
                        .put("threat", item.getDetails())
                        .send(AnalyticsEvent.ANTIVIRUS_IGNORE_THREAT_PERIODIC_REPORT);
            }
        }
    }

    public final int getMonitoredDirectoryCount() {
        // The value shown under 'Monitored directories' is the install scan module's queue size,
        // and blockingGet waits until provideScreen emits the module.
        InstallScanModule installScanModule = (InstallScanModule) provideScreen(InstallScanModule.class).blockingGet();
        return installScanModule.getQueueSize();
    }

    public final String getUpdateUrl() {
        // Maps the stored server choice to a label: 1 gives 'pre_release', and 2 gives the
        // configured mirror address when it is non-blank. Any other value, or 2 with a missing or
        // blank mirror, keeps 'release'.
        int updateServerConfig = antivirusSettings.getValue3(AntivirusSettings.dbUpdateServer).intValue();
        String url = "release";
        if (updateServerConfig == 1) {
            url = "pre_release";
        } else if (updateServerConfig == 2) {
            AddressConfig address = antivirusSettings.getValue3(AntivirusSettings.updateMirror);
            if (address != null && !StringUtils.isBlank(address.getAddress())) {
                url = address.getAddress();
            }
        }
        // When no value is stored for the key, the label is wrapped, so a resolved 'release'
        // becomes 'Not Set (release)'.
        if (!antivirusSettings.hasValue(AntivirusSettings.dbUpdateServer)) {
            return StringUtils.format("%s (%s)", "Not Set", url);
        }
        return url;
    }

    public final void addVirusDbInfo(DetailListBuilder builder) {
        ModuleInfo moduleInfo = ((ModuleStatusRepository) provideScreen(ModuleStatusRepository.class).blockingGet())
                .getModuleStatus(ScanModule.SCANNER);
        // UNAVAILABLE is compared by reference, so the row is skipped only for that exact sentinel
        // instance.
        if (ModuleInfo.UNAVAILABLE != moduleInfo) {
            builder.addString("Virus DB module", moduleInfo.getName());
        }
    }

    @Override
    public Single provideScreen(Class type) {
        // Returns a Single that resolves a collaborator by class, which this class always consumes
        // with blockingGet.
        return RxFlowHelper.createSingle(this, type);
    }
}
