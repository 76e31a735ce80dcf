/*
 * Room DAO that deletes rows from the WorkProgress table, either those of one work spec id or all
 * of them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.room.Dao;
import androidx.room.Query;

/**
 * Dao related to the {@code WorkProgress} table.
 */
@Dao
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface WorkProgressDao {

    @Query("DELETE from WorkProgress where work_spec_id=:workSpecId")
    void deleteProgressFor(@NonNull String workSpecId);

    @Query("DELETE FROM WorkProgress")
    void deleteAllProgress();

}
