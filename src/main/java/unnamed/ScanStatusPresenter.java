/*
 * Supplies the status-source builder, the product filter and the statistics flag for its base
 * handler. The builder's title and text both hold the device name, and the filter carries the
 * country code.
 */
package unnamed;

public class ScanStatusPresenter extends LicenseActivationHandler {
    @Override
    public AppComponents.Builder createStatusSource() {
        String devName = getDeviceName();
        AppComponents.Builder builder = findComponent(NotificationChannelInfo.class).newBuilder();
        builder.getContent().setTitle(devName).setText(devName);
        return builder;
    }

    @Override
    public SearchQueryBuilder createProductFilter() {
        return new SearchQueryBuilder().withCountry(resolveAppComponent(CountryCodeProvider.class).getCountryCode());
    }

    @Override
    public boolean isStatisticsEnabled() {
        // Statistics are on if the base class enables them or premium is not active.
        return super.isStatisticsEnabled()  || !findComponent(LicenseInfo4.class).isPremiumActive();
    }

    public final String getDeviceName() {
        String origin = AndroidIdHelper.decode(findComponent(ComponentHolder3.class).resolve(AppSettings2.ignoredPackages));
        // A blank decoded value falls back to the encoded IMSI from SimInfoProvider.
        if (StringUtils.isBlank(origin)) {
            return resolveAppComponent(com.quanorix.commoncore.androidapi.SimInfoProvider.class).getEncodedImsi();
        }
        return origin;
    }
}
