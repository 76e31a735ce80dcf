/*
 * Connects scan-log events to a database-backed AsyncLogStore. Each @Handler method forwards its
 * event to one store operation together with the shared resultHandler. LogResultHandler turns each
 * finished operation into an outgoing notification: the list sorted newest first, the count, a
 * deletion, an added entry, or an entry by id. The five static notifier accessors all return the
 * same getNotifier().
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class LogScreen extends BaseComponent2 {
    public final AsyncLogStore<ScanEvent> logStore;
    public final LogResultHandler resultHandler;

    public LogScreen() {
        resultHandler = new LogResultHandler();
        // The store gets the DatabaseModule component and a ScanLogDao taken from, or created in,
        // ComponentStore.
        logStore = new AsyncLogStore<>(getComponent(DatabaseModule.class), ComponentStore.getOrCreate(ScanLogDao.class));
    }

    /**
     * Each of these five accessors returns screen.getNotifier(); they differ only in name, one per
     * operation.
     */
    public static EventNotifier deleteNotifier(LogScreen screen) {
        return screen.getNotifier();
    }

    public static EventNotifier addNotifier(LogScreen screen) {
        return screen.getNotifier();
    }

    public static EventNotifier getByIdNotifier(LogScreen screen) {
        return screen.getNotifier();
    }

    public static EventNotifier listNotifier(LogScreen screen) {
        return screen.getNotifier();
    }

    public static EventNotifier countNotifier(LogScreen screen) {
        return screen.getNotifier();
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${573}")
    public void onLogAdded(ScanEvent entry) {
        logStore.add(entry, resultHandler);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${558}")
    public void onLogListReceived(LinkedList<ScanEvent> data) {
        // The whole received LinkedList goes to the store in one addAll call.
        logStore.addAll(data, resultHandler);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${556}")
    public void onLogDeleteRequested(TimeoutEvent data) {
        logStore.delete(resultHandler);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${557}")
    public void onLogCountReceived(Integer data) {
        // The received Integer becomes the argument of logStore.query.
        logStore.query(resultHandler, data);
    }

    @Handler(declaredIn = SettingKeysA.class, key = "${559}")
    public void onLogCountRequested(TimeoutEvent data) {
        logStore.count(resultHandler);
    }

    // Forwards the results of log store operations to the notifier
    public class LogResultHandler implements AsyncLogStore.ResultListener {

        @Override
        public void onResult(LogTask.Operation stateName, Object result) {
            // The casts below assume the store returns a List of ScanEvent, an Integer or a
            // ScanEvent to match each operation. An operation with no case sends no notification.
            switch (stateName) {
                case LOG_GET_ALL: {
                    // Sort logs by timestamp in descending order
                    List<ScanEvent> logs = (List<ScanEvent>) result;
                    // Sorts the list the store returned, in place. Timestamps 100, 300, 200 become
                    // 300, 200, 100. Negating compareTo is fine because Long.compareTo returns
                    // only -1, 0 or 1.
                    Collections.sort(logs, new Comparator<ScanEvent>() {
                        @Override
                        public int compare(ScanEvent o1, ScanEvent o2) {
                            return -Long.valueOf(o1.getTimestamp()).compareTo(o2.getTimestamp());
                        }
                    });

                    LogScreen.listNotifier(LogScreen.this).sendWithData(SettingsDefaults.logList, logs);
                    break;
                }
                case LOG_GET_COUNT:
                    LogScreen.countNotifier(LogScreen.this).sendWithData(SettingsDefaults.logCount, (Integer) result);
                    break;
                case LOG_DELETE:
                    LogScreen.deleteNotifier(LogScreen.this).send(SettingsDefaults.logsDeleted);
                    break;
                case LOG_ADD:
                    LogScreen.addNotifier(LogScreen.this).sendWithData(ScanActions.logAdded, (ScanEvent) result);
                    break;
                case LOG_GET_BY_ID:
                    LogScreen.getByIdNotifier(LogScreen.this).sendWithData(ScanActions.logById, (ScanEvent) result);
                    break;
            }
        }
    }
}
