/*
 * String holder whose value is the DEVICE_AUDIT_FEATURE entry read from getData().
 */
package unnamed;

public class DeviceAuditFeature extends StringHolder {
    @Override
    public String getValue() {
        return getData().getString("DEVICE_AUDIT_FEATURE");
    }
}
