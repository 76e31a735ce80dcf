/*
 * Shows every device in one vertical list, along with up to three filter items: router, trusted
 * (selected or enabled), and the rest. Each filter item is in the list only while at least one
 * device of its class is. onDevicesLoaded and onDeviceUpdated put items into the adapter and then
 * call refreshCategoryVisibility, which scans the adapter and adds or removes the filter items.
 * routerItem tracks the router entry: a createRouterItem placeholder is used when a load has none,
 * and a router entry with an empty title is taken out of the adapter when a checkable device
 * replaces it. onAttached creates the adapter and must run first.
 */
package com.quanorix.ems.connectedhome.gui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceListItem;
import unnamed.GroupedItem3;
import unnamed.LifecycleHolder;
import unnamed.NetworkDeviceItems;
import unnamed.StringUtils;

public class NetworkSummaryPageComponent extends PageComponent {

    public interface ItemSelectedListener {
        void onItemSelected(String deviceId);
    }

    public NetworkDeviceAdapter deviceListAdapter;
    public DeviceListItem routerItem;
    public ItemSelectedListener itemSelectedListener;

    public NetworkSummaryPageComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.network_summary;
    }

    @Override
    public void onAttached(LifecycleHolder owner) {
        super.onAttached(owner);

        RecyclerView recyclerView = findViewById(R.id.network_summary_network_device_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        deviceListAdapter = new NetworkDeviceListAdapter(recyclerView, R.layout.network_device_content_list_item_summary) {
            @Override
            public void onItemClick(View view, GroupedItem3 item) {
                onItemSelected(item.getTitle());
            }
        };
    }

    public void onDeviceUpdated(GroupedItem3 updateInfo) {
        if (updateInfo instanceof DeviceListItem) {
            DeviceListItem item = (DeviceListItem) updateInfo;
            if (item.isCheckable()) {
                // Only an old router with an empty title is removed; one with a title stays in the
                // list next to the new router.
                if (routerItem != null && StringUtils.isEmptyChars(routerItem.getTitle())) {
                    deviceListAdapter.removeItem(routerItem);
                }
                routerItem = item;
            }
        }
        // Runs for every update, including ones that are not DeviceListItem, before the filter
        // items are refreshed.
        deviceListAdapter.putItem(updateInfo);
        refreshCategoryVisibility();
    }

    public void onDevicesLoaded(List<GroupedItem3> devices) {
        if (routerItem == null) {
            routerItem = NetworkDeviceItems.createRouterItem();
        }
        List<GroupedItem3> regularDevices = new ArrayList<>();
        if (devices != null && !devices.isEmpty()) {
            for (GroupedItem3 item : devices) {
                if (item instanceof DeviceListItem) {
                    DeviceListItem deviceItem = (DeviceListItem) item;
                    if (deviceItem.isCheckable()) {
                        if (StringUtils.isEmptyChars(routerItem.getTitle())) {
                            deviceListAdapter.removeItem(routerItem);
                        }
                        routerItem = deviceItem;
                    } else {
                        regularDevices.add(deviceItem);
                    }
                }
            }
        }
        // The router is appended even when devices is null or empty. Example: with routerItem null
        // and devices [R checkable, D], the placeholder is created, then replaced by R (and
        // removed if its title is empty), and [D, R] is put.
        regularDevices.add(routerItem);
        deviceListAdapter.putItems(regularDevices);
        refreshCategoryVisibility();
    }

    public final void onItemSelected(String itemId) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(itemId);
        }
    }

    public final void refreshCategoryVisibility() {
        boolean router = false;
        boolean trusted = false;
        boolean untrusted = false;
        // Classifies items with the same rule as onDevicesLoaded and stops early once all three
        // classes have been seen; filter items 0, 1 and 2 match router, trusted and untrusted in
        // that order.
        for (GroupedItem3 temp : deviceListAdapter.getItemList()) {
            if (!(temp instanceof DeviceListItem)) {
                continue;
            }
            DeviceListItem item = (DeviceListItem)temp;
            if (item.isCheckable()) {
                router = true;
            } else if (item.isSelected() || item.isEnabled()) {
                trusted = true;
            } else {
                untrusted = true;
            }
            if (router && trusted && untrusted) {
                break;
            }
        }
        setDeviceListed(NetworkDeviceItems.createFilterItem(0), router);
        setDeviceListed(NetworkDeviceItems.createFilterItem(1), trusted);
        setDeviceListed(NetworkDeviceItems.createFilterItem(2), untrusted);
    }

    public void clearDevices() {
        routerItem = null;
        deviceListAdapter.clear();
        // With the adapter empty, all three flags stay false, so every filter item is removed.
        refreshCategoryVisibility();
    }

    public final void setDeviceListed(GroupedItem3 filterItem, boolean listed) {
        if (listed) {
            deviceListAdapter.putItem(filterItem);
        } else {
            deviceListAdapter.removeItem(filterItem);
        }
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
