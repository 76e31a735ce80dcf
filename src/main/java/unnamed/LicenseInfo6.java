package unnamed;

/**
 * Read access to a license record's customer, product and validity details.
 */
public interface LicenseInfo6 {
    String getCustomerName();

    String getCustomerEmail();

    String getProductName();

    String getOrderId();

    long getExpirationTime();

    long getTierCode();

    long getTrialStart();

    boolean isOfflineAllowed();

    boolean isNfr();

    boolean isTrial();

    boolean isTimeLimited();

    boolean isMultiSeat();

    boolean isVirtual();

    boolean isPermanent();
}
