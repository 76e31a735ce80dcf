/*
 * Room DAO for the workname table: lists the names stored for a given work spec id, and inserts
 * WorkName rows, silently skipping any row that conflicts with an existing one.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkNameDao {

    @Query("SELECT name FROM workname WHERE work_spec_id=:workSpecId")
    @NonNull
    List<String> getNamesByWorkSpecId(@NonNull String workSpecId);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(WorkName workName);
}
