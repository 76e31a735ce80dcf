package unnamed;

import com.quanorix.commoncore.androidapi.DeviceApi;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientFactory implements Provider4<CountryCodeProvider> {
  // Builds a new provider on each call; no caching happens here.
  public static CountryCodeProvider newInstance(DeviceApi deviceApi, CountryDataSource countryDataSource) {
    return new CountryCodeProvider(deviceApi, countryDataSource);
  }
}
