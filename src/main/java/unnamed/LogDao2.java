package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;
import io.reactivex.rxjava3.core.Single;
import org.reactivestreams.Publisher;

/**
 * The queries list records newest first, by descending ID.
 */
@Dao
public interface LogDao2 {
	int DEFAULT_LIMIT = 0;

	/**
	 * @return All Log records that are stored in Room database.
	 */
	@Query("SELECT ID, DATE_ID, TYPE_ID, STRING_VALUE, STRING_VALUE2, NUMBER_VALUE from logs ORDER BY ID DESC")
	Publisher<List<LogEntry>> getAllLogs();

	/**
	 * @param limit Limits the number of Log records that are returned.
	 * @return All log records stored in database.
	 */
	@Query("SELECT ID, DATE_ID, TYPE_ID, STRING_VALUE, STRING_VALUE2, NUMBER_VALUE from logs ORDER BY ID DESC limit :params")
	Publisher<List<LogEntry>> getLogsLimited(String[] limit);

	/**
	 * Inserts a new Log record into database
	 * @param logRecord log record to insert
	 * @return row id of the inserted record
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	Single<Long> insertLog(LogEntry logRecord);

	/**
	 * Update log record.
	 *
	 * @param logRecord The log record to be updated.
	 */
	@Update
	ActionHandler updateLog(LogEntry logRecord);


	/**
	 * Delete log records
	 *
	 * @param logRecords The log records to be deleted.
	 */
	@Delete
	ActionHandler deleteLogs(List<LogEntry> logRecords);

	/**
	 * Deletes all lines from database logs table.
	 */
	@Query("DELETE FROM logs")
	ActionHandler deleteAllLogs();
}
