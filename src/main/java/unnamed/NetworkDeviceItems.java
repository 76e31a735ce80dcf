/*
 * Builds list and header models for a screen of network devices. createDeviceItem turns a Device
 * and its vulnerability scan result into a DeviceListItem, createRouterItem builds a fixed router
 * item, and createFilterItem builds a group header. The remaining static methods map categories,
 * platforms and scan severities to drawable and string resources, derive a numeric status from
 * device flags, and format last-seen times. None of them hold state, so they can be called in any
 * order.
 */
package unnamed;

import android.text.format.DateUtils;
import android.util.Pair;

import androidx.annotation.AnyRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.quanorix.ems.connectedhome.core.common.entities.Category;
import com.quanorix.ems.connectedhome.core.common.entities.Device;
import com.quanorix.ems.connectedhome.core.common.entities.Platform;
import com.quanorix.ems2.megafon.R;

/**
 * A helper class which is responsible for data mapping to corresponding GUI models.
 */

public class NetworkDeviceItems {

    /**
     * Builds a router entry from constants alone, with an empty identifier, status 0 and a trusted
     * category; 0 is also the status getDeviceStatus gives the user's router.
     */
    public static DeviceListItem createRouterItem() {
        Category category = Category.WIRELESS_ROUTER;
        @DrawableRes int categoryIcon = getCategoryIcon(category);
        @StringRes int categoryTitle = getCategoryTitle(category);
        // Passing 0 for both times gives the text for a zero-length span rather than a real
        // last-seen time, and the button text reuses the category title string.
        return new DeviceListItem("", 0)
                .setTitleRes(categoryTitle)
                .setIconRes(categoryIcon)
                .setSubtitleRes(getPlatformTitle(Platform.UNKNOWN))
                .setButtonText(ResourceUtils.getString(categoryTitle))
                .setCheckable(true)
                .setCategory(Device.TrustStatus.TRUSTED)
                .setBadgeRes(R.drawable.scan_card_ok_background)
                .setPrimaryText(getRelativeTime(0L, 0L));
    }

    /**
     * Maps ids 0, 1 and 2 to the router, online and history group headers. Any other id is logged
     * and returns null, so callers must handle a null header.
     */
    public static GroupKey createFilterItem(int id) {

        GroupKey groupItem;

        switch (id) {
            case 0:
                groupItem = new GroupKey(id, ResourceUtils.getString(R.string.network_device_category_router));
                break;
            case 1:
                groupItem = new GroupKey(id, ResourceUtils.getString(R.string.network_devices_online));
                break;
            case 2:
                groupItem = new GroupKey(id, ResourceUtils.getString(R.string.network_devices_history));
                break;
            default:
                Logger2.logDebug(NetworkDeviceItems.class, "${590}");
                groupItem = null;
        }

        return groupItem;
    }

    public static DeviceListItem createDeviceItem(Device device, VulnerabilityResultLog result) {
        // The current time is read once, and the relative last-seen text is measured against it.
        long currentTime = DateUtils2.getCurrentTimeMillis();
        IconPair securityIcons = getSecurityIcons(result);

        // The row status comes from getDeviceStatus, and getLastSeen is multiplied by 1000 so it
        // can be compared with the millisecond clock; for example, a lastSeen of 60 becomes 60000.
        return new DeviceListItem(device.getMac(), getDeviceStatus(device))
                .setTitleRes(getCategoryTitle(device.getCategory()))
                .setIconRes(getCategoryIcon(device.getCategory()))
                .setSubtitleRes(getPlatformTitle(device.getPlatform()))
                .setPrimaryText(getRelativeTime(currentTime, device.getLastSeen() * 1000L))
                .setSecondaryText(device.getIp())
                .setTertiaryText(device.getMac())
                .setButtonText(device.getName())
                .setExtraText(device.getManufacturer())
                .setHintText(device.getModel())
                .setSelected(device.isMyDevice())
                .setCheckable(device.isMyRouter())
                .setEnabled(device.isOnline())
                .setCategory(device.getStatus())
                .setBadgeRes(securityIcons.getFirstIcon())
                .setOverlayRes(securityIcons.getSecondIcon());
    }

    /**
     * Any category without its own case gets the unknown-device icon. The listed cases match those
     * in getCategoryTitle, so a new category needs an entry in both switches.
     */
    @DrawableRes
    public static int getCategoryIcon(Category category) {
        @DrawableRes
        int icon;

        switch (category) {
            case WIRELESS_ROUTER:
                icon = R.drawable.ic_network_device_router;
                break;
            case COMPUTER:
                icon = R.drawable.ic_network_device_computer;
                break;
            case NOTEBOOK:
                icon = R.drawable.ic_network_device_notebook;
                break;
            case PHONE:
                icon = R.drawable.ic_network_device_phone;
                break;
            case TABLET:
                icon = R.drawable.ic_network_device_tablet;
                break;
            case NAS:
                icon = R.drawable.ic_network_device_nas;
                break;
            case TV:
                icon = R.drawable.ic_network_device_tv;
                break;
            case PRINTER:
                icon = R.drawable.ic_network_device_printer;
                break;
            case AUDIO:
                icon = R.drawable.ic_network_device_audio;
                break;
            case CAMERA:
                icon = R.drawable.ic_network_device_camera;
                break;
            case GAMING:
                icon = R.drawable.ic_network_device_gaming;
                break;
            case HOME:
                icon = R.drawable.ic_network_device_home;
                break;
            default:
                icon = R.drawable.ic_network_device_unknown;
        }

        return icon;
    }

    /**
     * Unlisted categories get the unknown-category title string.
     */
    @StringRes
    public static int getCategoryTitle(Category category) {
        @StringRes
        int title;

        switch (category) {
            case WIRELESS_ROUTER:
                title = R.string.network_device_category_router;
                break;
            case COMPUTER:
                title = R.string.network_device_category_computer;
                break;
            case NOTEBOOK:
                title = R.string.network_device_category_notebook;
                break;
            case PHONE:
                title = R.string.network_device_category_phone;
                break;
            case TABLET:
                title = R.string.network_device_category_tablet;
                break;
            case NAS:
                title = R.string.network_device_category_nas;
                break;
            case TV:
                title = R.string.network_device_category_tv;
                break;
            case PRINTER:
                title = R.string.network_device_category_printer;
                break;
            case AUDIO:
                title = R.string.network_device_category_audio;
                break;
            case CAMERA:
                title = R.string.network_device_category_camera;
                break;
            case GAMING:
                title = R.string.network_device_category_gaming;
                break;
            case HOME:
                title = R.string.network_device_category_home;
                break;
            default:
                title = R.string.network_device_category_unknown;
        }

        return title;
    }

    /**
     * Returns 0 for the user's router, 2 for a device that is neither the user's nor online, and 1
     * otherwise. For example, the user's own offline device gives 1, and the router check wins
     * even when the router is offline.
     */
    public static int getDeviceStatus(Device device) {
        return device.isMyRouter() ? 0
                : !device.isMyDevice() && !device.isOnline() ? 2
                : 1;
    }

    /**
     * Only Windows, Mac, Android and Linux have their own titles; every other platform maps to the
     * unknown-platform string.
     */
    @StringRes
    public static int getPlatformTitle(Platform platform) {
        @StringRes
        int title;

        switch (platform) {
            case WINDOWS:
                title = R.string.network_device_platform_windows;
                break;
            case MAC:
                title = R.string.network_device_platform_mac;
                break;
            case ANDROID:
                title = R.string.network_device_platform_android;
                break;
            case LINUX:
                title = R.string.network_device_platform_linux;
                break;
            default:
                title = R.string.network_device_platform_unknown;
        }

        return title;
    }

    /**
     * startTime is the reference "now" and endTime is the moment being described; they are passed
     * in that order to getRelativeTimeSpanString with minute resolution. Digits in the result are
     * then converted by ArabicDigitConverter.convertDigits.
     */
    public static String getRelativeTime(long startTime, long endTime) {
        return StringUtils.ArabicDigitConverter.convertDigits(
                DateUtils.getRelativeTimeSpanString(endTime, startTime, DateUtils.MINUTE_IN_MILLIS).toString());
    }

    /**
     * Starts from the OK badge with overlay 0. A null result, a null severity, or any severity
     * other than WARNING or CRITICAL keeps that default; those two severities pick the warning or
     * risk badge with a matching overlay.
     */
    public static IconPair getSecurityIcons(VulnerabilityResultLog result) {

        IconPair securityIcons = new IconPair(R.drawable.scan_card_ok_background, 0);

        if (result != null && result.getSeverity() != null) {
            switch (result.getSeverity()) {
                case WARNING:
                    securityIcons = new IconPair(R.drawable.scan_card_warning_background, R.drawable.feature_warning);
                    break;
                case CRITICAL:
                    securityIcons = new IconPair(R.drawable.scan_card_risk_background, R.drawable.feature_threat);
                    break;
            }
        }
        return securityIcons;
    }

    /**
     * Pair of resource ids, the badge first and the overlay second, where the OK case uses 0 as
     * the overlay. The getters unbox the stored Integers.
     */
    public static class IconPair extends Pair<Integer, Integer> {

        public IconPair(@AnyRes int firstIcon, @AnyRes int secondIcon) {
            super(firstIcon, secondIcon);
        }

        @AnyRes
        public int getFirstIcon() {
            return first;
        }

        @AnyRes
        public int getSecondIcon() {
            return second;
        }
    }
}
