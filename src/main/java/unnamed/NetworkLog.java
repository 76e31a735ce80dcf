/*
 * Room entity for the networkLogs table, with one row per networkId. Several getter and setter
 * pairs are aliases over the same fields, so getId, getName, getSsid and getLastScanTime read the
 * same columns as their plainly named counterparts.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room row for one home network: its id, name, the number of devices last seen connected and the
 * time of its last scan report.
 */
@Entity(tableName = "networkLogs")
public class NetworkLog {

    @PrimaryKey
    @ColumnInfo(name = "networkId")
    public int networkId;

    /**
     * Starts empty, so the non-null column never holds null on a fresh object.
     */
    @NonNull
    @ColumnInfo(name = "networkName")
    public String networkName = "";

    @ColumnInfo(name = "connectedDevicesCount")
    public int connectedDevicesCount;

    @ColumnInfo(name = "reportCreated")
    public long reportCreated;

    public int getNetworkId() {
        return networkId;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    /**
     * Alias of getNetworkId; setId writes the same field.
     */
    public int getId() {
        return networkId;
    }

    public void setId(int networkId) {
        this.networkId = networkId;
    }

    @NonNull
    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(@NonNull String networkName) {
        this.networkName = networkName;
    }

    @NonNull
    public String getName() {
        return networkName;
    }

    public void setName(@NonNull String networkName) {
        this.networkName = networkName;
    }

    /**
     * There is no separate SSID column; the network name serves as the SSID.
     */
    @NonNull
    public String getSsid() {
        return networkName;
    }

    public int getConnectedDevicesCount() {
        return connectedDevicesCount;
    }

    public void setConnectedDevicesCount(int connectedDevicesCount) {
        this.connectedDevicesCount = connectedDevicesCount;
    }

    public long getReportCreated() {
        return reportCreated;
    }

    public void setReportCreated(long reportCreated) {
        this.reportCreated = reportCreated;
    }

    public long getLastScanTime() {
        return reportCreated;
    }
}
