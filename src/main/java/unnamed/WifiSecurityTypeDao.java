/*
 * Room DAO over the wifisecuritytypeentity table, exposing reads as LiveData and writes that
 * replace rows on key conflict.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WifiSecurityTypeDao {
    @Query("SELECT * FROM wifisecuritytypeentity")
    LiveData<List<WifiNetworkEntry>> getAllEntries();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WifiNetworkEntry wisConnectModel);

    @Query("DELETE FROM wifisecuritytypeentity")
    void deleteAll();

    /**
     * SQLite IS matches NULL to NULL, so a null ssid or bssid finds rows stored with null in that
     * column.
     */
    @Query("SELECT COUNT(*) > 0 FROM wifisecuritytypeentity WHERE ssid is :ssid AND bssid is :bssid")
    LiveData<Boolean> existsByNetwork(String ssid, String bssid);

    @Query("SELECT * FROM wifisecuritytypeentity WHERE ssid is :ssid AND bssid is :bssid")
    LiveData<WifiNetworkEntry> findByNetwork(String ssid, String bssid);
}
