/*
 * Room DAO over the SystemIdInfo table, queried by work_spec_id, for looking up, listing,
 * replacing and deleting rows.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Data Access Object for the {@link SystemIdInfo} table.
 */
@Dao
public interface SystemIdInfoDao {

    /**
     * Returns null when no row matches the given id.
     */
    @Nullable
    @Query("SELECT * FROM SystemIdInfo WHERE work_spec_id=:workSpecId")
    SystemIdInfo getSystemIdInfo(@NonNull String workSpecId);

    /**
     * DISTINCT gives each work spec id once, even if several rows share it.
     */
    @NonNull
    @Query("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
    List<String> getAllWorkSpecIds();

    /**
     * A row that conflicts with an existing one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull SystemIdInfo info);

    @Query("DELETE FROM SystemIdInfo where work_spec_id=:workSpecId")
    void deleteByWorkSpecId(@NonNull String workSpecId);
}
