/*
 * Reacts to connectivity broadcasts by notifying other components and reporting the network state
 * to ConnectivityInfoMonitor through CommandDispatcher. A connectivity change updates several
 * components at once and schedules checkRunnable, which later runs reportConnectionState. A change
 * in the background-data restriction is reported only while the connection type is mobile. Network
 * queries go to NetworkStateProvider, and the get* helpers resolve components through
 * LegacyExtensionsKt.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.quanorix.commoncore.common.entities.NetworkType;

public class ConnectivityChangeReceiver implements BroadcastCallback, ConnectivityComponent, ComponentHolder2 {
    /**
     * One instance, created in the constructor, is handed to every schedule call.
     */
    public Callback2 checkRunnable;

    public ConnectivityChangeReceiver() {
        checkRunnable = () -> reportConnectionState();
    }

    @Override
    public void onReceive(@Nullable BroadcastReceiver broadcastReceiver, Intent intent, String action) {
        boolean connected;
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            connected = isNetworkConnected();
            if (connected) {
                // ExternalModule is told only when the network is up; the other components get the
                // flag either way.
                getProvider(ExternalModule.class).onNetworkAvailable();
            }
            getProvider(KeepAwakeHelper.class).onFlagChanged(connected);
            getService(EventBus2.class).post(EventType.plainEventS);
            getHandler(KeepAwakeTarget.class).setNetworkAvailable(connected);
            // The state report runs 10000 ms later, not at once.
            DelayedTaskController.getInstance().schedule(this.checkRunnable, 10000L, true);
        } else if ("android.net.conn.RESTRICT_BACKGROUND_CHANGED".equals(action) && NetworkType.MOBILE.equals(getConnectionType())) {
            // Sends DATA and USAGE_AVAILABLE or USAGE_RESTRICTED as separate arguments, whereas
            // reportConnectionState joins them into one string.
            getService(CommandDispatcher.class).send(ConnectivityInfoMonitor.class, "DATA", isBackgroundDataAllowed() ? "USAGE_AVAILABLE" : "USAGE_RESTRICTED");
        }
    }

    public final NetworkType getConnectionType() {
        return getHandler(NetworkStateProvider.class).getConnectionType();
    }

    public final boolean isBackgroundDataAllowed() {
        return getHandler(NetworkStateProvider.class).isBackgroundDataAllowed();
    }

    public final boolean isNetworkConnected() {
        return getHandler(NetworkStateProvider.class).isNetworkConnected();
    }

    public final void reportConnectionState() {
        String str;
        // Reported strings look like "WIFI", "DATA USAGE_RESTRICTED" or, when offline with both
        // radios off, "OFFLINE WIFI_OFF DATA_OFF"; a type outside the three named cases sends an
        // empty string.
        if (isNetworkConnected()) {
            switch (getConnectionType()) {
                case WIFI:
                    str = "WIFI";
                    break;
                case MOBILE:
                    str = "DATA " + (isBackgroundDataAllowed() ? "USAGE_AVAILABLE" : "USAGE_RESTRICTED");
                    break;
                case UNKNOWN:
                    str = "UNKNOWN";
                    break;
                default:
                    str = "";
                    break;
            }
        } else {
            str = "OFFLINE";
            if (!SettingsHelper.isWifiEnabled()) {
                str = str + " WIFI_OFF";
            }
            if (!SettingsHelper.isMobileDataEnabled()) {
                str = str + " DATA_OFF";
            }
        }
        getService(CommandDispatcher.class).send(ConnectivityInfoMonitor.class, str);
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    public <T extends ObjectResolver> T getService(Class<T> cls) {
        return LegacyExtensionsKt.getSettingsComponent(this, cls);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    public <T extends ObjectResolver> T getProvider(Class<T> cls) {
        return LegacyExtensionsKt.getComponent(this, cls);
    }

    public <T extends ObjectResolver> T getFactory(Class<T> cls) {
        return LegacyExtensionsKt.getRepository(this, cls);
    }

    public <T extends ObjectResolver> T getHandler(Class<T> cls) {
        return LegacyExtensionsKt.getCallComponent(this, cls);
    }
}
