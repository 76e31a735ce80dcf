package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Stored snapshots of scanned networks, one per network id.
 */
@Dao
public interface NetworkSnapshotDao {

    @Query("SELECT * FROM NetworkSnapshot")
    List<NetworkSnapshot> getAll();

    /**
     * Returns null when no snapshot of that network is stored.
     */
    @Query("SELECT * FROM NetworkSnapshot WHERE networkId ==:networkId")
    NetworkSnapshot findByNetworkId(int networkId);

    @Delete
    void delete(NetworkSnapshot snapshot);

    /**
     * REPLACE overwrites the snapshot stored for the same network id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NetworkSnapshot snapshot);
}
