/*
 * Gives callers access to the singleton ConnectedWifiDatabase. Reads come back as LiveData
 * straight from the DAO. Inserts go to one background thread, so they run in submission order, off
 * the caller's thread. Each constructor sets the static database field, so insertSync works only
 * after at least one WifiRepository has been created.
 */
package com.quanorix.commoncore.androidapi.wifi;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.WifiNetworkEntry;

public class WifiRepository {
    public static ConnectedWifiDatabase database;
    /**
     * The single thread keeps inserts in the order they were queued.
     */
    public Executor executor = Executors.newSingleThreadExecutor();

    public WifiRepository(Context context) {
        database = ConnectedWifiDatabase.getInstance(context);
    }

    public LiveData<WifiNetworkEntry> observeWifi(String ssid, String bssid) {
        return database.getWifiDao().findByNetwork(ssid, bssid);
    }

    public void insertAsync(String ssid, String bssid, SecurityType securityType) {
        executor.execute(() -> insertSync(ssid, bssid, securityType));
    }

    /**
     * Runs on the calling thread; an existing (ssid, bssid) row gets its security type
     * overwritten.
     */
    public static void insertSync(String ssid, String bssid, SecurityType securityType) {
        database.getWifiDao().insert(new WifiNetworkEntry(ssid, bssid, securityType));
    }
}
