/*
 * Dagger-generated factory whose static newInstance builds a CountryCodeProvider directly from a
 * SIM info provider and a settings repository.
 */
package unnamed;

import com.quanorix.commoncore.androidapi.SimInfoProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceLockState_Factory {
  public static CountryCodeProvider newInstance(SimInfoProvider deviceApi, SettingsRepository countryDataSource) {
    return new CountryCodeProvider(deviceApi, countryDataSource);
  }
}
