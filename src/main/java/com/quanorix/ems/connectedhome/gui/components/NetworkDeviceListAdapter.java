package com.quanorix.ems.connectedhome.gui.components;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.GroupedItem3;

/**
 * Binds a device adapter to a RecyclerView. Both click and long click scroll to the position
 * and then call onItemClick.
 */
public abstract class NetworkDeviceListAdapter extends NetworkDeviceAdapter {

    /**
     * Creates the adapter and attaches it to the given RecyclerView.
     *
     * @param itemLayoutId ID of the item's layout resource.
     */
    public NetworkDeviceListAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(itemLayoutId);
        setItemListener(new DeviceActionListener() {
            @Override
            public void onItemClick(View view, int position, GroupedItem3 item) {
                recyclerView.smoothScrollToPosition(position);
                NetworkDeviceListAdapter.this.onItemClick(view, item);
            }

            @Override
            public void onItemLongClick(View view, int position, GroupedItem3 item) {
                recyclerView.smoothScrollToPosition(position);
                NetworkDeviceListAdapter.this.onItemClick(view, item);
            }
        });
        // The item animator is removed before the adapter is attached, so row changes show without
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this);
    }

    public abstract void onItemClick(View view, GroupedItem3 item);
}
