/*
 * Reschedules a country offer relative to the install date. A filter whose window covers the
 * current timestamp gets a one-day window starting its delay after install, and is then passed to
 * the superclass. Any other filter, or null, is dropped.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.CountryFilter;

import java.util.concurrent.TimeUnit;

public class InstallOfferFilter extends ju5
{
    @Override
    public void accept(CountryFilter countryFilter)
    {

        if (countryFilter != null) {
            long lastCheckTime = getComponent(LegacyTimestampProvider.class).getTimestamp();
            // Example: start 100, end 200 and timestamp 150 passes. Timestamp 250 makes badDate
            // true and drops the filter, and timestamp 50 makes today false.
            boolean today = countryFilter.getStartTime() <= lastCheckTime;
            boolean badDate = countryFilter.getEndTime() < lastCheckTime;

            if (today && !badDate) {
                countryFilter.setStartTime(addOfferStart(countryFilter.getDelay()));
                countryFilter.setEndTime(addOneDay(countryFilter.getStartTime()));
                super.accept(countryFilter);
            }
        }

    }

    @Override
    public String getOfferKey()
    {
        return "install_offer";
    }

    public final long addOfferStart(long delay)
    {
        return getInstallTime() + delay;
    }

    public final long addOneDay(long time)
    {
        return time + TimeUnit.DAYS.toMillis(1);
    }

    public final Long getInstallTime()
    {
        return getComponent(CacheStore.class).getItem(SettingKeys2.INSTALL_DATE);
    }
}
