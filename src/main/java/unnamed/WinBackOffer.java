/*
 * Offer eligible only for free-plan licenses that also pass the base checks. Its window opens one
 * day after license expiration and lasts one day. Example: expiration E gives start E + 86,400,000
 * ms and end E + 172,800,000 ms. With no positive expiration the start is -1.
 */
package unnamed;

import com.quanorix.commoncore.common.entities.CountryFilter;

import java.util.concurrent.TimeUnit;

public class WinBackOffer extends BaseOffer {

    @Override
    public boolean isEligible() {
        boolean isEligible = getComponent(LicenseInfo4.class).isFreePlan();
        // The free-plan result is reported before combining, and super.isEligible runs only when
        // it is true.
        getComponent(CommandDispatcher.class).send(WinBackEvent.class, getName(), "freeLicense", isEligible);

        return isEligible && super.isEligible();
    }

    @Override
    public void configure(final CountryFilter countryFilter) {
        if (countryFilter != null) {
            // getEndTime calls getStartTime again, so when an expiration exists the offerStartTime
            // event is sent twice per configure.
            countryFilter.setStartTime(getStartTime());
            countryFilter.setEndTime(getEndTime());
            super.configure(countryFilter);
        }
    }

    public final long getEndTime() {
        return getStartTime() + TimeUnit.DAYS.toMillis(1);
    }

    public final long getStartTime() {
        long licenseExpiration = getComponent(LicenseInfo4.class).getLicenseExpiration();
        long startTime = -1;

        if (licenseExpiration > 0) {
            startTime = licenseExpiration + TimeUnit.DAYS.toMillis(1);
            getComponent(CommandDispatcher.class).send(WinBackEvent.class, getName(), "offerStartTime", DateUtils2.formatDateTimeMillis(startTime));
        }

        return startTime;
    }

    @Override
    public String getName() {
        return "Win back offer";
    }
}
