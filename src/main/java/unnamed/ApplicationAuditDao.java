/*
 * Room data-access interface for the application_audits table. It reads every row sorted by
 * appname, inserts a batch that replaces rows with a conflicting key, and deletes the rows whose
 * packageName is in a given list.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ApplicationAuditDao {

    @Query("SELECT * FROM application_audits ORDER BY appname ASC")
    List<ApplicationAudit> getAllAudits();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAudits(List<ApplicationAudit> modules);

    @Query("DELETE from application_audits WHERE packageName in (:packages)")
    void deletePackages(List<String> packages);
}
