package unnamed;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * The Connected Home section of the device report: its network scan settings.
 */
public class GeneralSettingsReport extends AssociationAttributeContributor {

    @NonNull
    public final SettingsRepository settings;

    @Inject
    public GeneralSettingsReport(@NonNull SettingsRepository settings) {
        this.settings = settings;
    }

    @Override
    public void contribute(DetailListBuilder builder) {
        builder.setTitle("CONNECTED_HOME")
                .addBooleanSetting("Scan executed", ConnectedHomeSettings.SCAN_EXECUTED)
                .addBooleanSetting("Network auto scan", ConnectedHomeSettings.NETWORK_AUTO_SCAN_STATUS);
        long lastAutoScan = settings.getValue3(ConnectedHomeSettings.NETWORK_AUTO_SCAN_LAST_TIMESTAMP);
        // Zero means the automatic scan never ran, and the row is left out.
        if (lastAutoScan > 0) {
            builder.addString("Last network auto scan", LabelFormatter.formatTimeToNow(lastAutoScan));
        }
    }
}
