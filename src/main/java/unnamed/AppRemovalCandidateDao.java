package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Provides access to stored app removal candidates.
 */
@Dao
public interface AppRemovalCandidateDao {

    /**
     * @param packageName package name of application
     * @return info about application
     */
    @Query("select * from app_removal_candidates where packageName=:packageName")
    AppRemovalCandidate findByPackageName(String packageName);

    /**
     * Inserts info about application, replacing an existing entry
     *
     * @param candidate application info
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AppRemovalCandidate candidate);

    /**
     * Removes info about application from db
     *
     * @param candidate application info
     */
    @Delete
    void delete(AppRemovalCandidate candidate);
}
