package unnamed;

import javax.inject.Provider;
import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ConfigModule_ConfigurationFactory {
    /**
     * Static provider for dependency injection; the four dependencies go to
     * ConfigModule.createConfig in this order, and the result is passed through requireNonNull.
     */
    public static ConfigLoader provide(
            ConfigModule module,
            Context context,
            SettingsRepository settingsRepository,
            StorageVolumeLocator storageVolumeLocator,
            DeviceInfo2 deviceConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createConfig(
                context,
                settingsRepository,
                storageVolumeLocator,
                deviceConfig));
    }
}
