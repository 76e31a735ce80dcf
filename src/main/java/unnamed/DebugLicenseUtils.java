/*
 * Helpers for installing a debug license file and building a one-day special-offer country filter.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.CountryFilter;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class DebugLicenseUtils {

    /**
     * Writes the JSON as UTF-16 to debug_license.mock in the app files path. It clears the
     * free-license flag unless the plan is FREE, and only then applies the file as a DEBUG
     * license, so the file exists before it is read.
     */
    public static void writeDebugLicense(String json, LicensePlan licensePlan) {
        File file = new File(
                ServiceLocator.getComponent(StoragePaths.class).getFilesPath()
                        + "/debug_license"
                        + ".mock");
        FileUtils3.writeTextEncoded(file, json, "utf-16");
        if (LicensePlan.FREE != licensePlan) {
            ItemStoreUtils.set(ConfigurationKey.FREE_LICENSE_FLAG, Boolean.FALSE);
        }
        LicenseInfo3.getInstance().applyLicenseFile(file.getAbsolutePath(),
                LicenseInfo.DEBUG);
    }

    public static CountryFilter createLicenseSettings() {
        CountryFilter countryFilter = new CountryFilter();
        countryFilter.setMode(CountryFilter.FilterMode.EXCLUDE_COUNTRIES);
        // 1000 times the seconds in one day gives 86,400,000 ms, so the filter stays open for one
        // day from now.
        countryFilter.setEndTime(DateUtils2.getCurrentTimeMillis() + 1000 * TimeUnit.DAYS.toSeconds(1L));
        countryFilter.setStartTime(DateUtils2.getCurrentTimeMillis());
        countryFilter.setLabel(OfferType.SUBSCRIBE_YEARLY_SPECIAL.getLabel());
        countryFilter.setCountries(Collections.emptySet());
        // Besides returning the filter, it records the current time as the special-offer timestamp
        // in the item store.
        ItemStoreUtils.set(ConfigurationKey.SPECIAL_OFFER_TIMESTAMP, DateUtils2.getCurrentTimeMillis());
        return countryFilter;
    }

}
