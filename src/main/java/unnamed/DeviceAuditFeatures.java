/*
 * Declares one shared ModuleType constant named DEVICE_AUDIT.
 */
package unnamed;

public class DeviceAuditFeatures {
    public static final ModuleType DEVICE_AUDIT_FEATURE = new ModuleType("DEVICE_AUDIT");
}
