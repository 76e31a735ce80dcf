/*
 * Holds two static ConnectionState flags, each keyed by its name and created with true.
 */
package unnamed;

public class FeatureFlags {
    public static ConnectionState openRegistrationAttributes = new ConnectionState("open_registration_attributes", true);
    public static ConnectionState openLicenseTypeAttributes = new ConnectionState("open_license_type_attributes", true);
}
