/*
 * Issues native commands. One method starts command 2002 on the main-thread scheduler; the other
 * packs a device's category, IP, MAC and an IP version into a TLV payload, runs command 2001 and
 * reads a string from the response. The component-lookup and event methods all delegate to
 * ComponentProviders or LegacyCallbackDefaults.
 */
package unnamed;

import android.content.Context;

import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.nativeapi.framework.NativeCommandHandler;
import com.quanorix.nativeapi.framework.NativeController;

public class NativeCommandClient implements LegacyComponent, ComponentProvider {

    /**
     * Static, so it is shared by every instance; when true, requestDeviceInfo puts 6 instead of 2
     * into tag 5.
     */
    public static boolean isTestMode;

    public void executeNativeCommand() {
        NativeController callSessionScope = getComponent(NativeController.class);

        callSessionScope.createCommand().setCommandId(2002)
                .subscribeOn(MainThreadScheduler.get())
                .start();
    }

    public String requestDeviceInfo(Device device) {
        int ipVersion = isTestMode ? 6 : 2;

        // Tags 1, 2, 3 and 5 carry IP, MAC, category id and IP version; tag 4 is the same fixed
        // literal on every call.
        TlvWriter tlvWriter = new TlvWriter()
                .putInt(3, device.getCategory().getId())
                .putString(1, device.getIp())
                .putString(2, device.getMac())
                .putString(4, "00:00:00:00:00:00")
                .putInt2(5, ipVersion);

        NativeResponse response = new NativeResponse();
        // Status 0 counts as success, and only then is tag 6 read from the response. Any other
        // status returns an empty string instead of throwing.
        int statusCode = NativeCommandHandler.executeLegacy(2001, tlvWriter, response);
        if ( statusCode == 0) {
            return response.getString(6);
        }

        return "";
    }

    @Override
    public ComponentContext getComponentContext() {
        return ComponentProviders.getComponentContext(this);
    }

    @Override
    public void onEvent() {
        LegacyCallbackDefaults.onEvent(this);
    }

    @Override
    public <T extends ModuleComponent> T findComponent(Class<T> type) {
        return ComponentProviders.findComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return ComponentProviders.getApplicationContext(this);
    }

    @Override
    public <T extends ModuleComponent> T getComponent(Class<T> type) {
        return ComponentProviders.getComponent(this, type);
    }

    @Override
    public <T extends ModuleComponent> T obtainComponent(Class<T> type) {
        return ComponentProviders.obtainComponent(this, type);
    }

    @Override
    public <T extends ModuleComponent> T lookupComponent(Class<T> type) {
        return ComponentProviders.lookupComponent(this, type);
    }
}
