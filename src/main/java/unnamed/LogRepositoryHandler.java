/*
 * Serves repository messages for log records. handleMessage dispatches on the message type to one
 * helper method, each helper opens the DAO before its single DAO call, and any result is stored
 * back on the message.
 */
package unnamed;

import java.util.List;

public class LogRepositoryHandler<T extends Counter2> extends ValueMatcher<RepositoryMessage> {

    public final LogDao<T> repository;

    public LogRepositoryHandler(LogDao<T> logDao) {
        this.repository = logDao;
    }

    /**
     * Called for LOG_ADD; after opening, the record is handed to the DAO's delete method.
     */
    public void add(T toUpdate) {
        this.repository.open();
        this.repository.delete(toUpdate);
    }

    public void deleteAll() {
        this.repository.open();
        this.repository.clear();
    }

    /**
     * A null list is skipped without opening the DAO; otherwise each element goes to the DAO's
     * update method in list order.
     */
    public void delete(List<T> list) {
        if (list != null) {
            this.repository.open();
            for (T deleteLogDM : list) {
                this.repository.update(deleteLogDM);
            }
        }
    }

    public List<T> getAll(String[] colsToExclude) {
        this.repository.open();
        return this.repository.findByIds(colsToExclude);
    }

    public T getById(int id) {
        this.repository.open();
        return this.repository.findById(id);
    }

    public int getCount() {
        this.repository.open();
        return this.repository.count();
    }

    /**
     * Returns true once the dispatched call finishes, including for types not listed. It returns
     * false after logging when anything throws, for example a ClassCastException from data of the
     * wrong type, or a NullPointerException from null data for LOG_GET_BY_ID.
     */
    @Override
    public boolean handleMessage(RepositoryMessage repositoryMessage) {
        boolean z;
        try {
            switch (repositoryMessage.getType()) {
                case LOG_ADD: {
                    Counter2 logTransferObject = (Counter2) repositoryMessage.getData();
                    add((T) logTransferObject);
                    // The same object that came in is set as the result, so the caller gets it
                    // back after the DAO call.
                    repositoryMessage.setResult(logTransferObject);
                    break;
                }
                case LOG_DELETE:
                    delete((List) repositoryMessage.getData());
                    break;
                case LOG_DELETE_ALL:
                    deleteAll();
                    break;
                case LOG_GET_ALL:
                    repositoryMessage.setResult(getAll((String[]) repositoryMessage.getData()));
                    break;
                case LOG_GET_COUNT:
                    repositoryMessage.setResult(getCount());
                    break;
                case LOG_GET_BY_ID:
                    repositoryMessage.setResult(getById(((Integer) repositoryMessage.getData()).intValue()));
                    break;
                case LOG_UPDATE: {
                    Counter2 logTransferObject = (Counter2) repositoryMessage.getData();
                    update((T) logTransferObject);
                    repositoryMessage.setResult(logTransferObject);
                    break;
                }
                default:
                    break;
            }
            z = true;
        } catch (Exception e) {
            ActivityLogger.getInstance().forClass(LogRepositoryHandler.class).withThrowable(e).log("${1375}");
            z = false;
        }
        return z;
    }

    /**
     * Called for LOG_UPDATE; after opening, the record is handed to the DAO's insert method.
     */
    public void update(T logDM) {
        this.repository.open();
        this.repository.insert(logDM);
    }
}
