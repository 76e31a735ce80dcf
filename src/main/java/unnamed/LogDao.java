package unnamed;

import java.util.List;

/**
 * Storage contract for log records of type TLog. open should precede other calls and close should
 * follow them.
 */
public interface LogDao<TLog extends Counter2> {

    /**
     * Open logs.
     */
    void open();

    /**
     * Closes logs.
     */
    void close();

    /**
     * Inserts log to database.
     *
     * @param log log to insert
     */
    void insert(TLog log);

    /**
     * Update log.
     * @param log Log to update
     */
    void update(TLog log);

    /**
     * Returns all logs from storage.
     *
     * @return all logs
     */
    List<TLog> getAll();

    /**
     * Returns log with id.
     *
     * @param id searched id
     * @return found log
     */
    TLog findById(int id);

    /**
     * Return log with path.
     *
     * @param paths paths to find
     * @return list of logs
     */
    List<TLog> findByIds(String[] paths);

    /**
     * Returns count of logs.
     */
    int count();

    /**
     * Delete log.
     * @param log Log to delete
     */
    void delete(TLog log);

    /**
     * Clear all.
     */
    void clear();
}
