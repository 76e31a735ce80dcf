package unnamed;

/**
 * Holds a feature payload, the request it came from and whether it is enabled, all as given to the
 * constructor.
 */
public class ScanResult3 {
    public PermissionRequest origin;
    public FeatureInfo payload;
    public boolean enabled;

    public ScanResult3(FeatureInfo payload, PermissionRequest origin, boolean enabled) {
        this.origin = origin;
        this.payload = payload;
        this.enabled = enabled;
    }

    public FeatureInfo getPayload() {
        return this.payload;
    }

    public PermissionRequest getOrigin() {
        return this.origin;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

}
