/*
 * Declares Room queries on the dependency table, which links a work spec to its prerequisites. The
 * queries insert links, test whether any prerequisite is unfinished and look up dependents.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkDependencyDao {
	@Insert(onConflict = 5)
	void insertDependency(WorkSpecDependency dependency);

	/**
	 * Returns true when every prerequisite's work spec has state 2, and also when the spec has no
	 * prerequisites at all.
	 */
	@Query("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=:id AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
	boolean hasNoPendingPrerequisites(String id);

	@Query("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=:id")
	boolean hasDependents(String id);

	@Query("SELECT work_spec_id FROM dependency WHERE prerequisite_id=:id")
	List<String> getDependentIds(String id);
}
