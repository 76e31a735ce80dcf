/*
 * Produces a WifiConnectionInfo for the current Wi-Fi connection and posts it to infoHolder. The
 * constructor subscribes refreshConnectionInfo to every connectivity change. On Android Q and
 * later, the security type comes from the matching scan result, or from the WifiRepository cache
 * when there is no match. Earlier versions match configured networks by network id. Known security
 * types found on Q and later are written back to the cache so the fallback can find them later.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.quanorix.commoncore.androidapi.wifi.SecurityType;
import com.quanorix.commoncore.androidapi.wifi.WifiRepository;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.List;

import javax.inject.Inject;

public class WifiConnectionViewModel implements HiltScreenComponent {
    @NonNull
    public final Context appContext;
    @NonNull
    public final NetworkStateProvider preferences;
    /**
     * Exposed read-only through getInfoLiveData and written only through postValue.
     */
    public MutableLiveValue<WifiConnectionInfo> infoHolder = new MutableLiveValue<>();
    /**
     * Null until the first getWifiCache call creates it.
     */
    public WifiRepository wifiCache;

    @Inject
    public WifiConnectionViewModel(@ApplicationContext Context context,
                                   @NonNull NetworkStateProvider networkStateProvider,
                                   @NonNull ConnectivityMonitor yieldValueCallback) {
        appContext = context;
        preferences = networkStateProvider;

        // Any change in the connected state triggers a full refresh; the Boolean value itself is
        // ignored.
        yieldValueCallback.getConnectedState().observeForever(this::onConnectivityChanged);
    }

    private void onConnectivityChanged(Boolean aBoolean) {
        refreshConnectionInfo();
    }

    @NonNull
    public final NetworkStateProvider getPreferences() {
        return preferences;
    }

    /**
     * WifiInfo reports the SSID wrapped in double quotes, so each scan SSID is quoted before
     * comparing; a scan SSID Home becomes "Home" with quotes. The BSSID must match too. The first
     * match is returned, or null if there is none.
     */
    public final ScanResult findMatchingScanResult(final List<ScanResult> scanResultList, final WifiInfo wifiInfo) {
        for (ScanResult scanResult : scanResultList) {
            if (wifiInfo.getSSID().equals("\"" + scanResult.SSID + "\"") && wifiInfo.getBSSID().equals(scanResult.BSSID)) {
                return scanResult;
            }
        }
        return null;
    }

    public LiveData<WifiConnectionInfo> getInfoLiveData() {
        return infoHolder;
    }

    @NonNull
    public final Context getContext() {
        return appContext;
    }

    public final SecurityType getSecurityType(WifiConfiguration configuration) {
        SecurityType securityType = SecurityType.UNKNOWN;

        // The checks run in order: a non-empty key-management set without NONE gives WPA.
        // Otherwise, auth algorithms without OPEN, or with SHARED, give WEP, and anything else is
        // OPEN. For example, key management {1} gives WPA_WPA2_WPA3, auth {0,1} gives WEP and auth
        // {0} gives OPEN. A null configuration stays UNKNOWN.
        if (configuration != null) {
            // bit 0 of allowedKeyManagement is NONE, bits 0 and 1 of allowedAuthAlgorithms are OPEN and SHARED
            if (!configuration.allowedKeyManagement.isEmpty() && !configuration.allowedKeyManagement.get(0)) {
                securityType = SecurityType.WPA_WPA2_WPA3;
            } else if (!configuration.allowedAuthAlgorithms.isEmpty() && (!configuration.allowedAuthAlgorithms.get(0) || configuration.allowedAuthAlgorithms.get(1))) {
                securityType = SecurityType.WEP;
            } else {
                securityType = SecurityType.OPEN;
            }
        }

        return securityType;
    }

    /**
     * Returns null when the network is reported unavailable or no WifiManager is available.
     */
    public WifiInfo getConnectionInfo() {
        WifiInfo wifiInfo = null;
        if (getPreferences().isNetworkAvailable()) {
            WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                wifiInfo = wifiManager.getConnectionInfo();
            }
        }
        return wifiInfo;
    }

    public final boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public final WifiRepository getWifiCache() {
        if (wifiCache == null) {
            wifiCache = new WifiRepository(getContext());
        }
        return wifiCache;
    }

    /**
     * Always posts exactly one WifiConnectionInfo, either directly at the end or from the cache
     * callback; an empty one is posted when no connection with a BSSID exists.
     */
    public final void refreshConnectionInfo() {
        final WifiConnectionInfo result = new WifiConnectionInfo();

        if (getPreferences().isNetworkAvailable()) {
            final WifiManager wifiManager = (WifiManager) getContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = getConnectionInfo();

            // Only a connection with a BSSID gets its fields filled in. Otherwise the empty result
            // is posted at the end.
            if (wifiManager != null && connectionInfo != null && connectionInfo.getBSSID() != null) {
                result.setSsid(connectionInfo.getSSID());
                result.setBssid(connectionInfo.getBSSID());

                final SecurityType securityType;
                WifiConfiguration configuration;
                if (isAndroidQOrLater()) {
                    ScanResult scanResult = null;
                    final List<ScanResult> scanResults = wifiManager.getScanResults();
                    if (scanResults != null) {
                        scanResult = findMatchingScanResult(scanResults, connectionInfo);
                    }

                    // The early return also skips getSecurityType and the cache insert, so a value
                    // read from the cache is never written back.
                    if (scanResult == null) {
                        //couldn't find matching scanResult, fallback to cached wifi
                        final LiveData<WifiNetworkEntry> source = getWifiCache().observeWifi(connectionInfo.getSSID(), connectionInfo.getBSSID());
                        source.observeForever(new Consumer<WifiNetworkEntry>() {
                            @Override
                            public void onValue(WifiNetworkEntry wifiNetworkEntry) {
                                // A null entry, or a stored name that SecurityType.valueOf
                                // rejects, still posts the result with its SSID and BSSID but no
                                // security type set.
                                if (wifiNetworkEntry != null) {
                                    try {
                                        SecurityType type = SecurityType.valueOf(wifiNetworkEntry.getSecurityType());
                                        result.setSecurityType(type);
                                    } catch (IllegalArgumentException e) {
                                        Logger2.logThrowable(WifiConnectionViewModel.class, e);
                                    }
                                }

                                infoHolder.postValue(result);

                                // The observer removes itself after the first value, so each
                                // fallback lookup posts only once.
                                source.removeObserver(this);
                            }
                        });
                        return;
                    } else {
                        configuration = ScanResultConverter.toWifiConfiguration(scanResult);
                    }
                } else {
                    // Before Q, the configured network whose networkId equals the connection's is
                    // used. With no match the configuration stays null and getSecurityType returns
                    // UNKNOWN.
                    configuration = null;
                    final List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
                    if (configuredNetworks != null) {
                        for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                            if (wifiConfiguration.networkId == connectionInfo.getNetworkId()) {
                                configuration = wifiConfiguration;
                                break;
                            }
                        }
                    }
                }

                securityType = getSecurityType(configuration);
                result.setSecurityType(securityType);

                // Only Q-and-later results with a known security type are cached, because the
                // fallback path above is the one that reads them.
                if (isAndroidQOrLater() && securityType != SecurityType.UNKNOWN) {
                    getWifiCache().insertAsync(result.getSsid(), result.getBssid(), result.getSecurityType());
                }
            }
        }

        // Reached on every path except the cache fallback. When the network is unavailable or
        // there is no BSSID, this posts the empty result.
        infoHolder.postValue(result);
    }
}
