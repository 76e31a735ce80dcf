/*
 * Room entity for a saved Wi-Fi network, keyed by the pair of SSID and BSSID, with the security
 * type stored as text.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import com.quanorix.commoncore.androidapi.wifi.SecurityType;

@Entity(primaryKeys = {"ssid", "bssid"})
public class WifiNetworkEntry {

    @ColumnInfo(name = "ssid")
    @NonNull
    public String ssid;

    @ColumnInfo(name = "bssid")
    @NonNull
    public String bssid;

    @ColumnInfo(name = "securityType")
    @NonNull
    public String securityType;

    // Room builds rows through this no-argument constructor, because the other constructor is
    // marked @Ignore.
    public WifiNetworkEntry() {
    }

    @Ignore
    public WifiNetworkEntry(String ssid, String bssid, SecurityType securityType) {
        this.ssid = ssid;
        this.bssid = bssid;
        // The enum is stored by its name, so a renamed SecurityType constant no longer matches
        // text already stored; a null type throws NullPointerException here.
        this.securityType = securityType.name();
    }

    public String getBssid() {
        return bssid;
    }

    public String getSecurityType() {
        return securityType;
    }

    public String getSsid() {
        return ssid;
    }

    public void setBssid(@Nullable String bssid) {
        this.bssid = bssid;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public void setSsid(@NonNull String ssid) {
        this.ssid = ssid;
    }

    @NonNull
    @Override
    public String toString() {
        return "SSID:" + ssid + " BSSID:" + bssid + " SecurityType:" + securityType;
    }
}
