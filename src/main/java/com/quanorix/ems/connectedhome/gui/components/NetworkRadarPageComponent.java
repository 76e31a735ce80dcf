/*
 * Shows one router entry and two arc-shaped, horizontally stepped device lists: devices that are
 * selected or enabled go in the current list, and all other devices go in the past list.
 * onAttached looks up the views and builds the adapters and listeners, so it must run before
 * onDevicesLoaded, onDeviceUpdated or clearDevices. A full load and a single update use the same
 * rule: a checkable item becomes the router, and any other item is put in one list and removed
 * from the other. Clicks on list items or on the router reach itemSelectedListener as the item's
 * title. Adapter count callbacks show or hide the list labels, and list position callbacks show or
 * hide the arrow buttons.
 */
package com.quanorix.ems.connectedhome.gui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems.gui.view.ArcRecyclerView;
import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceListItem;
import unnamed.GroupedItem3;
import unnamed.LifecycleHolder;
import unnamed.NetworkDeviceItems;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;

public class NetworkRadarPageComponent extends PageComponent {

    public interface ItemSelectedListener {
        void onItemSelected(String deviceId);
    }

    public View routerDeviceView;
    public View routerLabelView;
    /**
     * Router last passed to setMyRouter; null while the router view is hidden. A later load that
     * contains no checkable item keeps showing this one.
     */
    public DeviceListItem routerItem;
    public View currentListLabel;
    public ArcRecyclerView currentDeviceList;
    public NetworkDeviceAdapter currentListAdapter;
    public View pastListLabel;
    public ArcRecyclerView pastDeviceList;
    public NetworkDeviceAdapter pastListAdapter;

    public View currentPrevButton;
    public View currentNextButton;
    public View pastPrevButton;
    public View pastNextButton;

    public ItemSelectedListener itemSelectedListener;

    public NetworkRadarPageComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.network_radar;
    }

    @Override
    public void onAttached(LifecycleHolder owner) {
        super.onAttached(owner);

        routerLabelView = findViewById(R.id.network_radar_router_network_device_label);
        routerDeviceView = findViewById(R.id.network_radar_router_network_device);

        currentListLabel = findViewById(R.id.network_radar_current_network_device_list_label);
        currentDeviceList = findViewById(R.id.network_radar_current_network_device_list);
        // Anonymous adapter subclass whose item click reports the item title as the device id; the
        // past list uses the same pattern.
        currentListAdapter = new NetworkDeviceListAdapter(currentDeviceList, R.layout.network_device_content_list_item_radar) {
            @Override
            public void onItemClick(View view, GroupedItem3 item) {
                notifyItemSelected(item.getTitle());
            }
        };
        // Each label is visible only while its list has at least one item.
        currentListAdapter.setCountListener(count -> updateCurrentListLabel(count));

        pastListLabel = findViewById(R.id.network_radar_past_network_device_list_label);
        pastDeviceList = findViewById(R.id.network_radar_past_network_device_list);
        pastListAdapter = new NetworkDeviceListAdapter(pastDeviceList, R.layout.network_device_content_list_item_radar) {
            @Override
            public void onItemClick(View view, GroupedItem3 item) {
                notifyItemSelected(item.getTitle());
            }
        };
        pastListAdapter.setCountListener(count -> updatePastListLabel(count));

        // One listener serves all four arrow buttons; onNavigationClick tells them apart by view
        // id.
        View.OnClickListener clickListener = (v) -> onNavigationClick(v);

        currentPrevButton = findViewById(R.id.network_radar_current_network_devices_button_left);
        currentPrevButton.setOnClickListener(clickListener);
        currentNextButton = findViewById(R.id.network_radar_current_network_devices_button_right);
        currentNextButton.setOnClickListener(clickListener);

        pastPrevButton = findViewById(R.id.network_radar_past_network_devices_button_left);
        pastPrevButton.setOnClickListener(clickListener);
        pastNextButton = findViewById(R.id.network_radar_past_network_devices_button_right);
        pastNextButton.setOnClickListener(clickListener);

        // Arrow visibility is recomputed from the position each list reports.
        currentDeviceList.setPositionChangedListener((position) -> updateCurrentButtons(position));
        pastDeviceList.setPositionChangedListener((position) -> updatePastButtons(position));
    }

    /**
     * Updates that are not DeviceListItem are ignored. A checkable item leaves both lists and
     * replaces the shown router.
     */
    public void onDeviceUpdated(GroupedItem3 updateInfo) {
        if (updateInfo instanceof DeviceListItem) {
            DeviceListItem item = (DeviceListItem) updateInfo;
            if (item.isCheckable()) {
                currentListAdapter.removeItem(item);
                pastListAdapter.removeItem(item);
                setMyRouter(item);
            } else {
                // An item that is neither selected nor enabled goes to the past list, and any
                // other goes to the current list; removing it from the opposite list moves a
                // device whose status changed.
                if (!item.isSelected() && !item.isEnabled()) {
                    currentListAdapter.removeItem(item);
                    pastListAdapter.putItem(item);
                } else {
                    pastListAdapter.removeItem(item);
                    currentListAdapter.putItem(item);
                }
            }
        }
    }

    public void onDevicesLoaded(List<GroupedItem3> devices) {
        // Starts from the previous router, or from a createRouterItem placeholder; if the load
        // holds several checkable items, the last one wins.
        DeviceListItem router = routerItem != null ? routerItem : NetworkDeviceItems.createRouterItem();
        List<GroupedItem3> trusted = new ArrayList<>();
        List<GroupedItem3> untrusted = new ArrayList<>();
        if (devices != null && !devices.isEmpty()) {
            for (GroupedItem3 item : devices) {
                if (item instanceof DeviceListItem) {
                    DeviceListItem deviceItem = (DeviceListItem) item;
                    if (deviceItem.isCheckable()) {
                        router = deviceItem;
                    } else if (deviceItem.isSelected() || deviceItem.isEnabled()) {
                        trusted.add(deviceItem);
                    } else {
                        untrusted.add(deviceItem);
                    }
                }
            }
        }
        // The lists are not cleared first, and only items present in devices are moved. Example:
        // [A checkable, B enabled, C neither] shows A as router, removes C from the current list
        // and puts B there, and removes B from the past list and puts C there.
        setMyRouter(router);
        currentListAdapter.removeAll(untrusted);
        currentListAdapter.putItems(trusted);
        pastListAdapter.removeAll(trusted);
        pastListAdapter.putItems(untrusted);
    }

    private void setMyRouter(DeviceListItem deviceItem) {
        // With null, the else branch hides the view and label and drops both listeners, so the
        // router click handlers, which dereference routerItem, cannot run against null.
        this.routerItem = deviceItem;
        if (deviceItem != null) {
            ImageView categoryIcon = routerDeviceView.findViewById(R.id.network_device_category_icon);
            categoryIcon.setImageResource(routerItem.getIconRes());

            TextView nameLabel = routerDeviceView.findViewById(R.id.network_device_name);
            nameLabel.setText(routerItem.getButtonText());
            Drawable textDrawable = null;
            Device.TrustStatus deviceStatus = deviceItem.getCategory();
            // Only a NEW status gets the star. Otherwise textDrawable stays null, and the
            // unconditional setCompoundDrawables call clears any star left from an earlier router.
            if (Device.TrustStatus.NEW == deviceStatus) {
                textDrawable = ResourceUtils.getDrawable(R.drawable.ic_star);
            }
            if (textDrawable != null) {
                // setCompoundDrawables needs explicit bounds; the star is a square of 85% of the
                // line height, so a 40 px line gives a 34 by 34 px icon.
                int width = (int) (nameLabel.getLineHeight() * 0.85f);
                textDrawable.setBounds(0, 0, width, width);
            }
            nameLabel.setCompoundDrawables(textDrawable, null, null, null);
            nameLabel.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelSize(R.dimen.divider_width_bold));

            ImageView vulnerabilityIcon = routerDeviceView.findViewById(R.id.network_device_vulnerability_icon);
            vulnerabilityIcon.setImageResource(routerItem.getOverlayRes());

            TextView infoLabel = routerDeviceView.findViewById(R.id.network_device_last_seen);
            infoLabel.setText(routerItem.getPrimaryText());

            routerDeviceView.setOnClickListener((v) -> onRouterClick(v));
            routerDeviceView.setOnLongClickListener((v) -> onRouterLongClick(v));

            // The router view is drawn at 1.2 times its size in both directions.
            routerDeviceView.setScaleX(1.2f);
            routerDeviceView.setScaleY(1.2f);
            routerDeviceView.setVisibility(View.VISIBLE);
            routerLabelView.setVisibility(View.VISIBLE);
        } else {
            routerDeviceView.setOnClickListener(null);
            routerDeviceView.setOnLongClickListener(null);
            routerDeviceView.setVisibility(View.GONE);
            routerLabelView.setVisibility(View.GONE);
        }
    }

    private void updateCurrentListLabel(int listSize) {
        ViewUtils.setVisible(currentListLabel, listSize > 0);
    }

    private void updatePastListLabel(int listSize) {
        ViewUtils.setVisible(pastListLabel, listSize > 0);
    }

    private void onNavigationClick(View button) {
        // Each arrow moves its list one position, kept within 0 and itemCount - 1. With 5 items at
        // position 4, the right arrow does nothing.
        switch (button.getId()) {
            case R.id.network_radar_current_network_devices_button_left: {
                int pos = currentDeviceList.getCurrentPosition();
                if (pos > 0) {
                    currentDeviceList.smoothScrollToPosition(pos - 1);
                }
                break;
            }
            case R.id.network_radar_current_network_devices_button_right: {
                int pos = currentDeviceList.getCurrentPosition();
                if (pos < currentListAdapter.getItemCount() - 1) {
                    currentDeviceList.smoothScrollToPosition(pos + 1);
                }
                break;
            }
            case R.id.network_radar_past_network_devices_button_left: {
                int pos = pastDeviceList.getCurrentPosition();
                if (pos > 0) {
                    pastDeviceList.smoothScrollToPosition(pos - 1);
                }
                break;
            }
            case R.id.network_radar_past_network_devices_button_right: {
                int pos = pastDeviceList.getCurrentPosition();
                if (pos < pastListAdapter.getItemCount() - 1) {
                    pastDeviceList.smoothScrollToPosition(pos + 1);
                }
                break;
            }
        }
    }

    private void updateCurrentButtons(int position) {
        // The previous arrow is shown only after position 0, and the next arrow only before the
        // last item. One item hides both; three items at position 1 show both.
        ViewUtils.setVisible(currentPrevButton, position > 0);
        ViewUtils.setVisible(currentNextButton, position < currentListAdapter.getItemCount() - 1);
    }

    private void updatePastButtons(int position) {
        ViewUtils.setVisible(pastPrevButton, position > 0);
        ViewUtils.setVisible(pastNextButton, position < pastListAdapter.getItemCount() - 1);
    }

    private void onRouterClick(View view) {
        notifyItemSelected(routerItem.getTitle());
    }

    private boolean onRouterLongClick(View view) {
        notifyItemSelected(routerItem.getTitle());
        // Returning true consumes the long press; it reports the same title as a plain click.
        return true;
    }

    public void clearDevices() {
        // Resetting routerItem to null means the next load without a checkable item gets a fresh
        // placeholder.
        setMyRouter(null);
        currentListAdapter.clear();
        pastListAdapter.clear();
    }

    public final void notifyItemSelected(String id) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(id);
        }
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }
}
