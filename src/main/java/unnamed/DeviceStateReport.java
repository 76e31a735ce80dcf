package unnamed;

import androidx.annotation.NonNull;

import com.quanorix.commoncore.androidapi.SimInfoProvider;

import javax.inject.Inject;

/**
 * Report section with the telephony state of the device: SIM, roaming and airplane mode.
 */
public class DeviceStateReport extends AssociationAttributeContributor {
    @NonNull
    public final SettingsRepository settings;
    @NonNull
    public final SimInfoProvider simInfoProvider;

    @Inject
    public DeviceStateReport(@NonNull SettingsRepository settings, @NonNull SimInfoProvider simInfoProvider) {
        this.settings = settings;
        this.simInfoProvider = simInfoProvider;
    }

    /**
     * The SIM and roaming rows are added only on devices with telephony support.
     */
    @Override
    public void contribute(DetailListBuilder builder) {
        builder.setTitle("DEVICE_STATE")
                .addBoolean("Telephony supported", simInfoProvider.isTelephonySupported());
        if (simInfoProvider.isTelephonySupported()) {
            builder.addString("SIM state", String.valueOf(simInfoProvider.getSimState()))
                    .addBoolean("Roaming", simInfoProvider.isRoaming());
        }
        builder.addBoolean("Airplane mode", simInfoProvider.isAirplaneModeOn());
    }
}
