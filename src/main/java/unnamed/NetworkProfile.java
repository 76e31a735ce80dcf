/*
 * Holds a network's display data. It is filled through the nested Builder, which writes fields
 * through the static setters and hands back the same instance from build. Times that were never
 * set stay -1, and the type defaults to MOBILE. itemsSet becomes true only when the builder's
 * items method is called, even with a null list, which separates "items never given" from "items
 * given as null or empty".
 */
package unnamed;

import com.quanorix.commoncore.common.entities.NetworkType;

import java.util.List;

public class NetworkProfile {
    public String subtitle;
    public String title;
    public String region;
    public String carrier;
    public List<AppProtectionStatus> protectionStatuses;
    public List<ListItem> items;
    /**
     * -1 means the time was never set, both here and in updatedAt.
     */
    public long createdAt = -1;
    public long updatedAt = -1;
    public NetworkType networkType = NetworkType.MOBILE;
    /**
     * Set only by the builder's items call, independent of whether the list is null or empty.
     */
    public boolean itemsSet = false;

    /**
     * Each static setter assigns the field and returns the value it assigned.
     */
    public static long setCreatedAt(NetworkProfile x0, long x1) {
        x0.createdAt = x1;
        return x1;
    }

    public static long setUpdatedAt(NetworkProfile x0, long x1) {
        x0.updatedAt = x1;
        return x1;
    }

    public static String setTitle(NetworkProfile x0, String x1) {
        x0.title = x1;
        return x1;
    }

    public static String setSubtitle(NetworkProfile x0, String x1) {
        x0.subtitle = x1;
        return x1;
    }

    public static NetworkType setNetworkType(NetworkProfile x0, NetworkType x1) {
        x0.networkType = x1;
        return x1;
    }

    public static String setRegion(NetworkProfile x0, String x1) {
        x0.region = x1;
        return x1;
    }

    public static String setCarrier(NetworkProfile x0, String x1) {
        x0.carrier = x1;
        return x1;
    }

    /**
     * Takes a raw List, so element types are not checked when the list is stored.
     */
    public static List setProtectionStatuses(NetworkProfile x0, List x1) {
        x0.protectionStatuses = x1;
        return x1;
    }

    public static List setItems(NetworkProfile x0, List x1) {
        x0.items = x1;
        return x1;
    }

    public static boolean setItemsSet(NetworkProfile x0, boolean x1) {
        x0.itemsSet = x1;
        return x1;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public NetworkType getNetworkType() {
        return this.networkType;
    }

    public List<AppProtectionStatus> getProtectionStatuses() {
        return this.protectionStatuses;
    }

    public List<ListItem> getItems() {
        return this.items;
    }

    public String getRegion() {
        return this.region;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public long getUpdatedAt() {
        return this.updatedAt;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public boolean isItemsSet() {
        return this.itemsSet;
    }

    public static class Builder {
        /**
         * The builder holds one instance from the start. build returns it without copying, so
         * builder calls after build still change the returned profile, and every call to build
         * returns the same object.
         */
        public NetworkProfile profile = new NetworkProfile();

        public NetworkProfile build() {
            return this.profile;
        }

        public Builder title(String str) {
            NetworkProfile.setTitle(this.profile, str);
            return this;
        }

        public Builder subtitle(String str) {
            NetworkProfile.setSubtitle(this.profile, str);
            return this;
        }

        public Builder networkType(NetworkType networkType) {
            NetworkProfile.setNetworkType(this.profile, networkType);
            return this;
        }

        public Builder protectionStatuses(List<AppProtectionStatus> list) {
            NetworkProfile.setProtectionStatuses(this.profile, list);
            return this;
        }

        /**
         * Also marks the items as set, even when the list is null.
         */
        public Builder items(List<ListItem> list) {
            NetworkProfile.setItems(this.profile, list);
            NetworkProfile.setItemsSet(this.profile, true);
            return this;
        }

        public Builder region(String str) {
            NetworkProfile.setRegion(this.profile, str);
            return this;
        }

        public Builder createdAt(long j) {
            NetworkProfile.setCreatedAt(this.profile, j);
            return this;
        }

        public Builder updatedAt(long j) {
            NetworkProfile.setUpdatedAt(this.profile, j);
            return this;
        }

        public Builder carrier(String str) {
            NetworkProfile.setCarrier(this.profile, str);
            return this;
        }
    }
}
