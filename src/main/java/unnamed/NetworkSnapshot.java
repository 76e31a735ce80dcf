/*
 * Room entity holding one stored network snapshot keyed by networkId. Each row has the network's
 * name, fingerprint, router MAC address, raw snapshot text, public flag and timestamp. Plain
 * getters and setters expose each column, and EMPTY is a shared placeholder instance.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NetworkSnapshot
{
    /**
     * Set up in the static block with its four text fields non-null; networkId, publicNetwork and
     * timestamp keep their defaults of 0, false and 0.
     */
    public static final NetworkSnapshot EMPTY;
    @ColumnInfo(name = "fingerprint")
    public String fingerprint;
    /**
     * Primary key, so each stored row has a distinct networkId.
     */
    @PrimaryKey
    @ColumnInfo(name = "networkId")
    public int networkId;
    @ColumnInfo(name = "networkName")
    public String networkName;
    @ColumnInfo(name = "rawSnapshot")
    public String rawSnapshot;
    @ColumnInfo(name = "routerMacAddress")
    public String routerMacAddress;
    @ColumnInfo(name = "publicNetwork")
    public boolean publicNetwork;
    @ColumnInfo(name = "timestamp")
    public long timestamp;
    
    static {
        (EMPTY = new NetworkSnapshot()).fingerprint = "";
        NetworkSnapshot.EMPTY.networkName = "";
        NetworkSnapshot.EMPTY.routerMacAddress = "";
        NetworkSnapshot.EMPTY.rawSnapshot = "";
    }
    
    public long getTimestamp() {
        return this.timestamp;
    }
    
    public String getFingerprint() {
        return this.fingerprint;
    }
    
    public int getNetworkId() {
        return this.networkId;
    }
    
    public String getNetworkName() {
        return this.networkName;
    }
    
    public String getRawSnapshot() {
        return this.rawSnapshot;
    }
    
    public String getRouterMacAddress() {
        return this.routerMacAddress;
    }
    
    public boolean isPublicNetwork() {
        return this.publicNetwork;
    }
    
    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
    
    public void setFingerprint(final String fingerprint) {
        this.fingerprint = fingerprint;
    }
    
    public void setNetworkId(final int networkId) {
        this.networkId = networkId;
    }
    
    public void setNetworkName(final String networkName) {
        this.networkName = networkName;
    }
    
    public void setPublicNetwork(final boolean publicNetwork) {
        this.publicNetwork = publicNetwork;
    }
    
    public void setRawSnapshot(final String rawSnapshot) {
        this.rawSnapshot = rawSnapshot;
    }
    
    public void setRouterMacAddress(final String routerMacAddress) {
        this.routerMacAddress = routerMacAddress;
    }
}
