/*
 * Room queries over countrecordentity rows keyed by event_id and an optional parameter, with
 * separate methods for rows whose parameter is null. Every filter uses IS instead of =, so passing
 * a null argument matches rows whose column is null rather than matching nothing.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CountRecordDao {
    @Query(value = "SELECT COUNT(*) FROM countrecordentity WHERE event_id is :eventId AND parameter is null")
    int countNullParameter(String eventId);

    /**
     * GROUP BY returns each non-null parameter once, however many rows share it.
     */
    @Query(value = "SELECT parameter FROM countrecordentity WHERE event_id is :eventId AND parameter is not null GROUP BY parameter")
    List<String> getDistinctParameters(String eventId);

    @Query(value = "SELECT COUNT(*) FROM countrecordentity WHERE event_id is :eventId AND parameter is :parameter")
    int countByParameter(String eventId, String parameter);

    /**
     * Ascending order with LIMIT 1 returns the row with the smallest record value; when no row
     * matches, Room returns null.
     */
    @Query(value = "SELECT * FROM CountRecordEntity WHERE event_id IS :eventId AND parameter is :parameter ORDER BY record ASC LIMIT 1")
    EventRecord2 getOldestRecord(String eventId, String parameter);

    @Query(value = "SELECT * FROM CountRecordEntity WHERE event_id IS :eventId AND parameter is null ORDER BY record ASC LIMIT 1")
    EventRecord2 getOldestNullParameterRecord(String eventId);

    /**
     * The comparison is strict, so a row whose record equals lowerThan is kept.
     */
    @Query(value = "DELETE FROM CountRecordEntity WHERE event_id IS :eventId  AND parameter is :parameter AND record < :lowerThan")
    void deleteOlder(String eventId, String parameter, long lowerThan);

    @Query(value = "DELETE FROM CountRecordEntity WHERE event_id IS :eventId  AND parameter is null AND record < :lowerThan")
    void deleteOlderNullParameter(String eventId, long lowerThan);

    @Query(value = "DELETE FROM CountRecordEntity WHERE event_id IS :eventId AND parameter IS :parameter")
    void deleteByEventAndParameter(String eventId, String parameter);

    @Query(value = "DELETE FROM CountRecordEntity WHERE event_id IS :eventId AND parameter is null")
    void deleteNullParameterRecords(String eventId);

    /**
     * Removes every row, whatever its event or parameter.
     */
    @Query(value = "DELETE FROM countrecordentity")
    void deleteAll();

    @Insert
    void insertRecord(EventRecord2 record);
}
