/*
 * Shows the current network's name and last scan time, choosing that network from the list that
 * the NetworkScanner view model publishes. onAttachContext subscribes two observers: a change in
 * the Boolean from DeviceProtectionViewModel.getLoadingState() asks the scanner to refresh, and
 * each network list the scanner publishes goes to onNetworkListChanged. That method picks one
 * network and hands it to setNetwork, which fills two text views and notifies
 * networkChangedListener. currentNetworkId is the shared selection state, with -1 meaning none:
 * setNetworkId and onRestoreExtras set it, onSaveExtras stores it, and every setNetwork call
 * overwrites it. onAttachContext must run before any refresh or observer callback, because it
 * assigns wifiViewModel and networkScanner.
 */
package com.quanorix.ems.connectedhome.gui.components;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Consumer;
import unnamed.DeviceProtectionViewModel;
import unnamed.LifecycleHolder;
import unnamed.NetworkLog;
import unnamed.NetworkScanner;
import unnamed.ResourceUtils;
import unnamed.StringUtils;

public class NetworkIndicatorPageComponent extends PageComponent implements View.OnClickListener {

    /**
     * The Boolean value is ignored: any emission, true or false, only triggers refreshScanner.
     */
    public Consumer<Boolean> wifiStateObserver = wifiEnabled -> onWifiStateChanged(wifiEnabled);
    public Consumer<List<NetworkLog>> networkListObserver = networkList -> onNetworkListChanged(networkList);

    public DeviceProtectionViewModel wifiViewModel;
    public NetworkScanner networkScanner;

    public interface NetworkChangedListener {
        void onNetworkChanged(NetworkLog network);
    }

    public View.OnClickListener indicatorClickListener;

    /**
     * Holds -1 when no network is chosen; a non-empty network list uses it as the preferred id.
     */
    public int currentNetworkId = -1;
    public NetworkChangedListener networkChangedListener;

    public NetworkIndicatorPageComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.network_indicator;
    }

    @Override
    public void onAttached(LifecycleHolder owner) {
        super.onAttached(owner);

        findViewById(R.id.network_indicator_action_pick).setOnClickListener(this);
    }

    /**
     * Uses the view model's device name unless it is null or the literal "<unknown ssid>".
     * Otherwise it falls back to the home_network string, and if a network in the list already has
     * that name, it tries home_network_parametrized with 1, 2, and so on. Example: if the list
     * already holds the plain name and the name formatted with 1, the loop returns the name
     * formatted with 2.
     */
    public final String generateNetworkName(List<NetworkLog> networks) {
        String networkName = wifiViewModel.getDeviceName();
        if (networkName == null || "<unknown ssid>".equals(networkName)) {
            networkName = ResourceUtils.getString(R.string.home_network);
            List<String> usedNames = collectNetworkNames(networks);
            if (usedNames.contains(networkName)) {
                // append an increasing number until the name is unused
                int offset = 1;
                do {
                    // The post-increment means the first formatted candidate uses 1.
                    networkName = ResourceUtils.getFormattedString(R.string.home_network_parametrized, offset++);
                } while (usedNames.contains(networkName));
            }
        }
        return networkName;
    }

    public final List<String> collectNetworkNames(List<NetworkLog> networks) {
        List<String> usedNames = new ArrayList<>();
        // A null list yields an empty name list, so the plain fallback name is accepted at once.
        if (networks != null) {
            for (NetworkLog item : networks) {
                usedNames.add(item.getName());
            }
        }
        return usedNames;
    }

    public final String formatLastScanTime(long lastScan) {
        // Zero or a negative value means no scan has happened. Positive values are epoch
        // milliseconds compared with now; the MINUTE_IN_MILLIS resolution reports spans under a
        // minute in minutes, not seconds.
        if (lastScan > 0) {
            CharSequence text = DateUtils.getRelativeTimeSpanString(lastScan, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
            return StringUtils.ArabicDigitConverter.convertDigits(text.toString());
        } else {
            return ResourceUtils.getString(R.string.network_not_scanned);
        }
    }

    /**
     * A null network resets the id to -1 and shows the not-connected and not-scanned texts; the
     * listener is still notified, with null.
     */
    private void setNetwork(NetworkLog network) {
        currentNetworkId = network != null ? network.getId() : -1;
        ((TextView) findViewById(R.id.network_indicator_network_name)).setText(
                network != null ? network.getName() : ResourceUtils.getString(R.string.network_not_connected));
        ((TextView) findViewById(R.id.network_indicator_network_time)).setText(
                network != null ? formatLastScanTime(network.getLastScanTime()) : ResourceUtils.getString(R.string.network_not_scanned));
        if (networkChangedListener != null) {
            networkChangedListener.onNetworkChanged(network);
        }
    }

    public final void onWifiStateChanged(boolean wifiEnabled) {
        refreshScanner();
    }

    public final void onNetworkListChanged(List<NetworkLog> networks) {
        NetworkLog network = null;
        boolean networkListEmpty = CollectionUtils.isEmpty(networks);
        // With an empty list the stored id is ignored, so the view model's id decides.
        int networkId = (currentNetworkId != -1 && !networkListEmpty) ? currentNetworkId : wifiViewModel.getNetworkId();
        if (!networkListEmpty) {
            for (NetworkLog item : networks) {
                if (item.getId() == networkId) {
                    network = item;
                    break;
                }
            }
        }
        // Fallbacks in order: a synthetic entry when the id is the view model's own network, then
        // the first list entry, then null. Example: stored id 7, list ids [3, 5], view model id 5
        // gives networkId 7, which is not found and differs from 5, so id 3 is shown. An empty
        // list with view model id 4 gives a synthetic entry with id 4.
        if (network == null) {
            if (networkId != -1 && networkId == wifiViewModel.getNetworkId()) {
                network = new NetworkLog();
                network.setId(networkId);
                network.setName(generateNetworkName(networks));
            } else if (!networkListEmpty) {
                network = networks.get(0);
            }
        }
        setNetwork(network);
    }

    public void refreshScanner() {
        networkScanner.refresh();
    }

    public int getNetworkId() {
        return currentNetworkId;
    }

    @Override
    public void onClick(View view) {
        if (indicatorClickListener != null) {
            indicatorClickListener.onClick(view);
        }
    }

    public void setIndicatorClickListener(View.OnClickListener indicatorClickListener) {
        this.indicatorClickListener = indicatorClickListener;
    }

    public void setNetworkChangedListener(NetworkChangedListener networkChangedListener) {
        this.networkChangedListener = networkChangedListener;
    }

    public void setNetworkId(int networkId) {
        // Only the scanner refresh is requested here; the id is applied when onNetworkListChanged
        // next receives a list.
        this.currentNetworkId = networkId;
        refreshScanner();
    }

    // controller implementation

    @Override
    public void onAttachContext(@NonNull LifecycleHolder parent, @NonNull Context context) {
        // Both observers are bound to the parent's lifecycle; the view models must be obtained
        // here before refreshScanner or generateNetworkName dereference them.
        super.onAttachContext(parent, context);
        wifiViewModel = obtainViewModel(DeviceProtectionViewModel.class);
        wifiViewModel.getLoadingState().observe(parent, wifiStateObserver);

        networkScanner = obtainViewModel(NetworkScanner.class);
        networkScanner.getNetworks().observe(parent, networkListObserver);
    }

    @Override
    public void onRestoreExtras(@Nullable Bundle extras) {
        // Null extras keep the current id, but the scanner is refreshed either way; the
        // "network_id" key must match onSaveExtras.
        if (extras != null) {
            currentNetworkId = extras.getInt("network_id", -1);
        }
        refreshScanner();
    }

    @Override
    public void onSaveExtras(@NonNull Bundle extras) {
        extras.putInt("network_id", currentNetworkId);
    }
}
