/*
 * Hilt singleton bindings for configuration: one ConfigLoader built from the bundled raw config
 * resource in built-in mode, and AppSettings2 taken from that same loader's secondary, so both
 * come from one instance.
 */
package unnamed;

import android.content.Context;

import com.quanorix.ems2.megafon.R;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Singleton;

@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class ConfigModule {

    @Provides
    @Singleton
    public ConfigLoader createConfig(@ApplicationContext Context context, SettingsRepository preferences, StorageVolumeLocator storageVolumeLocator, DeviceInfo2 deviceInfo){
        return new ConfigLoader(context, R.raw.custom, preferences, storageVolumeLocator, RemoteFeatureFlags.class, AntitheftSettings.class, ConfigLoader.ConfigMode.USE_BUILT_IN_CONFIG, deviceInfo);
    }

    @Provides
    @Singleton
    public AppSettings2 provideConfigService(ConfigLoader resolver) {
        return resolver.getSecondary();
    }
}
