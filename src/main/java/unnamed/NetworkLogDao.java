/*
 * Room access to the networkLogs table: insert, read everything, and delete by entity or by id
 * list.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NetworkLogDao {

    /**
     * REPLACE overwrites a row with the same primary key instead of failing. The return value is
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertNetworkLog(NetworkLog networkLog);

    @Query("SELECT * FROM networkLogs")
    List<NetworkLog> getAllNetworkLogs();

    @Delete
    void deleteNetworkLog(NetworkLog networkLog);

    /**
     * Deletes every row whose networkId is in the list. An empty list deletes nothing.
     */
    @Query("DELETE FROM networkLogs WHERE networkId IN (:networkIds)")
    void deleteByIds(List<Integer> networkIds);
}
