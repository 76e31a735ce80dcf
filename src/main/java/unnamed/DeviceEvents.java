/*
 * Declares the typed keys for connected-home data, each built once from a name in
 * ConnectedHomeKeys and the class of its value. Eight keys come from createDataRequest. The
 * enabled flag comes from createDeprecatedRequest and therefore has the LegacyParameter type.
 * Because the keys are static finals, every caller gets the same instance for a given name.
 */
package unnamed;

import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems.connectedhome.core.common.entities.DeviceServices;
import com.quanorix.ems.connectedhome.core.common.entities.ScanState;

import java.util.List;

public class DeviceEvents extends DataRequestFactory {
    /**
     * The names read here are compile-time constants, so building these keys does not depend on
     * the nested interface being initialised first.
     */
    public static final LegacyParameter<Boolean> enabledKey = createDeprecatedRequest(ConnectedHomeKeys.enabledName, Boolean.class);
    /**
     * The raw List class is used, so element types are not checked when the value is read. The
     * same applies to alertListKey.
     */
    public static final ServiceHandler<List> deviceListKey = createDataRequest(ConnectedHomeKeys.deviceListName, List.class);
    /**
     * hubEntityKey and deviceEntityKey both carry ScanState values but use different names, so
     * they remain separate keys.
     */
    public static final ServiceHandler<ScanState> hubEntityKey = createDataRequest(ConnectedHomeKeys.hubEntityName, ScanState.class);
    public static final ServiceHandler<DeviceServices> automationKey = createDataRequest(ConnectedHomeKeys.automationName, DeviceServices.class);
    public static final ServiceHandler<EventRecord3> deviceStateKey = createDataRequest(ConnectedHomeKeys.deviceStateName, EventRecord3.class);
    public static final ServiceHandler<List> alertListKey = createDataRequest(ConnectedHomeKeys.alertListName, List.class);
    public static final ServiceHandler<Device> deviceTypeKey = createDataRequest(ConnectedHomeKeys.deviceTypeName, Device.class);
    public static final ServiceHandler<ScanState> deviceEntityKey = createDataRequest(ConnectedHomeKeys.deviceEntityName, ScanState.class);
    public static final ServiceHandler<VulnerabilityResultLog> scheduleKey = createDataRequest(ConnectedHomeKeys.scheduleName, VulnerabilityResultLog.class);

    /**
     * Interface fields are implicitly public static final, so the modifiers written here change
     * nothing.
     */
    public interface ConnectedHomeKeys {
        public static final String automationName = "${622}";
        public static final String enabledName = "${624}";
        public static final String alertListName = "${625}";
        public static final String deviceStateName = "${618}";
        public static final String deviceListName = "${620}";
        public static final String scheduleName = "${623}";
        public static final String deviceTypeName = "${619}";
        public static final String hubEntityName = "${621}";
        public static final String deviceEntityName = "${617}";
    }
}
