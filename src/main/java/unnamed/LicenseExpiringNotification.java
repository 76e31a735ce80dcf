/*
 * Notification about license expiry that the user cannot dismiss. Before each create and each
 * refresh it replaces the extras with a bundle holding the current days until expiry, so every
 * display carries a fresh count.
 */
package unnamed;

import android.os.Bundle;

public class LicenseExpiringNotification extends NotificationBuilder {
    private static final String LICENSE_EXPIRING_NTF_ID = "LICENSE_GOING_TO_EXPIRE_NOTIFICATION";
    private static final String LICENSE_EXPIRING_IN_DAYS = "LICENSE_EXPIRATION_IN_DAYS";

    public LicenseExpiringNotification() {
        super(LICENSE_EXPIRING_NTF_ID);

        setClosableByUser(false);
    }

    @Override
    public void create() {
        addExpirationExtras();

        super.create();
    }

    @Override
    public void refresh() {
        addExpirationExtras();

        super.refresh();
    }

    public final void addExpirationExtras() {
        Bundle extras = new Bundle();
        extras.putInt(LICENSE_EXPIRING_IN_DAYS, getDaysUntilExpiry());

        setExtras(extras);
    }

    public final int getDaysUntilExpiry() {
        LicenseManager licenseManager = Licensing.EXPIRATION_MANAGER;
        VoidLambdaLive2 licenseUntil = LiveDataUtil.of(licenseManager);
        Object resolve = licenseUntil.getValue();
        // Expects the LiveData value to be set; unboxing a null value to int throws
        // NullPointerException.
        return (Integer) resolve;
    }
}
