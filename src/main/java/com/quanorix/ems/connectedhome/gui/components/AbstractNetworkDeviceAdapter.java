package com.quanorix.ems.connectedhome.gui.components;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.GroupedItem3;

/**
 * Binds a device adapter to a RecyclerView. Both click and long click call s1 with the position
 * and then onItemClicked.
 */
public abstract class AbstractNetworkDeviceAdapter extends NetworkDeviceAdapter {

    /**
     * Creates the adapter and attaches it to the given RecyclerView.
     *
     * @param itemLayoutId ID of the item's layout resource.
     */
    public AbstractNetworkDeviceAdapter(RecyclerView recyclerView, @LayoutRes int itemLayoutId) {
        super(itemLayoutId);
        setItemListener(new DeviceActionListener() {
            @Override
            public void onItemClick(View view, int position, GroupedItem3 item) {
                recyclerView.smoothScrollToPosition(position);
                AbstractNetworkDeviceAdapter.this.onItemClicked(view, item);
            }

            @Override
            public void onItemLongClick(View view, int position, GroupedItem3 item) {
                recyclerView.smoothScrollToPosition(position);
                AbstractNetworkDeviceAdapter.this.onItemClicked(view, item);
            }
        });
        // The item animator is removed before the adapter is attached, so row changes show without
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(this);
    }

    public abstract void onItemClicked(View view, GroupedItem3 item);
}
