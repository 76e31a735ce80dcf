package com.quanorix.ems.connectedhome.gui.components;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems2.megafon.R;

import unnamed.DeviceListItem;
import unnamed.GroupedItem3;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.ViewUtils;

/**
 * Holder for one device row. It is its own click and long-click listener and passes both events,
 * with l(), to the DeviceClickListener.
 */
public class NetworkDeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public View background;
    public ImageView categoryIcon;
    public TextView categoryName;
    public TextView platformName;
    public TextView lastSeen;
    public TextView ipAddress;
    public TextView macAddress;
    public TextView deviceName;
    public TextView manufacturer;
    public TextView model;
    public DeviceClickListener listener;
    public ImageView vulnerabilityIcon;

    /**
     * findViewById returns null when the layout lacks an ID. Each setter checks its view first, so
     * one holder works with any item layout that holds only some of these views.
     */
    public NetworkDeviceViewHolder(View view, final DeviceClickListener listener) {
        super(view);
        this.listener = listener;

        background = view.findViewById(R.id.network_device_background);
        categoryIcon = view.findViewById(R.id.network_device_category_icon);
        categoryName = view.findViewById(R.id.network_device_category_name);
        platformName = view.findViewById(R.id.network_device_platform_name);
        lastSeen = view.findViewById(R.id.network_device_last_seen);
        ipAddress = view.findViewById(R.id.network_device_ip_address);
        macAddress = view.findViewById(R.id.network_device_mac_address);
        deviceName = view.findViewById(R.id.network_device_name);
        manufacturer = view.findViewById(R.id.network_device_manufacturer);
        model = view.findViewById(R.id.network_device_model);
        vulnerabilityIcon = view.findViewById(R.id.network_device_vulnerability_icon);

        // Set on the whole item view, so a tap anywhere on the row counts.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    /**
     * Inflates the given item layout and creates a view holder for it.
     */
    public static NetworkDeviceViewHolder create(ViewGroup parent, @LayoutRes int layoutResId, DeviceClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new NetworkDeviceViewHolder(view, listener);
    }

    /**
     * Bind the device item to the view holder.
     * @param item {@link GroupedItem3} NetworkDevice item
     */
    public void bind(GroupedItem3 item) {
        // The cast assumes only content items are bound here. A header item would throw
        // ClassCastException.
        DeviceListItem deviceListItem = (DeviceListItem) item;
        setCategoryIcon(deviceListItem.getIconRes());
        setCategoryName(deviceListItem.getTitleRes());
        setPlatformName(deviceListItem.getSubtitleRes());
        setLastSeen(deviceListItem.getPrimaryText(), deviceListItem.isSelected());
        setIpAddress(deviceListItem.getSecondaryText());
        setMacAddress(deviceListItem.getTertiaryText());
        setDeviceName(deviceListItem.getButtonText());
        setManufacturer(deviceListItem.getExtraText());
        setModel(deviceListItem.getHintText());
        setDeviceStatus(deviceListItem.getCategory());
        setVulnerabilityBackground(deviceListItem.getBadgeRes());
        setVulnerabilityIcon(deviceListItem.getOverlayRes());
    }

    /**
     * Set the Category icon of the network device.
     * @param iconResId resource ID of the drawable icon
     */
    public void setCategoryIcon(@DrawableRes int iconResId) {
        if (null != categoryIcon) {
            categoryIcon.setImageResource(iconResId);
        }
    }

    /**
     * Set the Category name of the network device.
     * @param categoryNameResId resource ID of the text identification category
     */
    public void setCategoryName(@StringRes int categoryNameResId) {
        if (null != categoryName) {
            categoryName.setText(categoryNameResId);
        }
    }

    /**
     * Set the status information of the network device.
     * @param trustStatus status; a new device gets a star icon
     */
    public void setDeviceStatus(Device.TrustStatus trustStatus) {
        if (null != deviceName) {
            // Stays null for any status but NEW, so the call below also clears a star left on a
            // recycled row.
            Drawable star = null;
            if (Device.TrustStatus.NEW == trustStatus) {
                star = ResourceUtils.getDrawable(R.drawable.ic_star);
            }
            if (null != star) {
                // The star is sized from the text line height, e.g. a 40 px line gives a 34 px
                // square (40 * 0.85). setCompoundDrawables draws nothing without bounds, so
                // setBounds is required.
                int dimens = (int) (deviceName.getLineHeight() * 0.85f);
                star.setBounds(0, 0, dimens, dimens);
            }
            deviceName.setCompoundDrawables(star, null, null, null);
            deviceName.setCompoundDrawablePadding(ResourceUtils.getDimensionPx(R.dimen.divider_width_bold));
        }
    }

    /**
     * Set the IP address of the network device as string.
     * @param ip IP address as string
     */
    public void setIpAddress(String ip) {
        if (null != ipAddress) {
            ipAddress.setText(ip);
        }
    }

    /**
     * Set the last seen date/time information about the network device.
     * @param dateTimeString date and time of the last seen
     */
    public void setLastSeen(String dateTimeString, boolean isMyDevice) {
        if (null != lastSeen) {
            // For the user's own device a fixed label replaces the timestamp, and dateTimeString
            // is ignored.
            if (isMyDevice) {
                lastSeen.setText(ResourceUtils.getString(R.string.network_device_your));
            } else {
                lastSeen.setText(dateTimeString);
            }
        }
    }

    /**
     * Set the MAC address of the network device.
     * @param mac MAC address as string
     */
    public void setMacAddress(String mac) {
        if (null != macAddress) {
            macAddress.setText(mac);
        }
    }

    /**
     * Set the manufacturer of the network device.
     * @param manufacturer name of the manufacturer as string
     */
    public void setManufacturer(String manufacturer) {
        if (null != this.manufacturer) {
            this.manufacturer.setText(manufacturer);
            // Blank text hides the view rather than leaving an empty line.
            ViewUtils.setVisible(this.manufacturer, !StringUtils.isBlank(manufacturer));
        }
    }

    /**
     * Set the model of the network device.
     * @param model model as string
     */
    public void setModel(String model) {
        if (null != this.model) {
            this.model.setText(model);
            ViewUtils.setVisible(this.model, !StringUtils.isBlank(model));
        }
    }

    /**
     * Set the network device name.
     * @param name network device name as string, can be null
     */
    public void setDeviceName(String name) {
        if (null != deviceName) {
            // A null name shows empty text.
            deviceName.setText(name);
        }
    }

    /**
     * Set the network device platform name.
     * @param platformResId platform name as resource ID
     */
    public void setPlatformName(@StringRes int platformResId) {
        if (null != platformName) {
            platformName.setText(platformResId);
        }
    }

    /**
     * Set the background of the network device item.
     * @param backgroundResId resource ID of a background drawable item
     */
    public void setVulnerabilityBackground(@DrawableRes int backgroundResId) {
        if (null != background) {
            background.setBackgroundResource(backgroundResId);
        }
    }

    /**
     * Set network device vulnerability status.
     *
     * @param iconResId resource ID of a drawable vulnerability icon
     */
    public void setVulnerabilityIcon(@DrawableRes int iconResId) {
        if (null != vulnerabilityIcon) {
            vulnerabilityIcon.setImageResource(iconResId);
        }
    }

    /**
     * The device click event listener.
     */
    public interface DeviceClickListener {
        /**
         * The handler method to call when a device item is clicked.
         * @param view View
         * @param position int position
         */
        void onItemClick(View view, int position);

        /**
         * The handler method to call when a device item is long-clicked.
         * @param view View
         * @param position int position
         */
        void onItemLongClick(View view, int position);
    }

    @Override
    public void onClick(View view) {
        // With no listener the click is ignored.
        if (null != listener) {
            listener.onItemClick(view, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (null != listener) {
            listener.onItemLongClick(view, getAdapterPosition());
        }
        // Always true, so the long click is consumed even with no listener, and no ordinary click
        // follows it.
        return true;
    }
}
