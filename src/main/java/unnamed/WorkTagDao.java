package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkTagDao {
    /**
     * Inserting a tag that is already present is ignored and does not fail.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(WorkTag workTag);

    /**
     * @param id work spec id
     * @return a list of tags associated with a given work spec id
     */
    @Query("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=:id")
    List<String> getTagsForWorkSpec(String id);
}
