package unnamed;

/**
 * Says whether a feature can be used on this device and whether it is working.
 */
public interface ParentalControlAdminSource2 {
    boolean isFeatureAvailable();

    boolean isFeatureActive();
}
