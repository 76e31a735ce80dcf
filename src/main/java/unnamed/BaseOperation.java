/*
 * Base for deprecated operations run by an attached Callback3 executor. attach and detach bind it,
 * dispatchEvent passes events to it, publishResult passes data to its current TaskRecord, and
 * deliverResult hands a final code and object to the ResultListener. Every start call appends a
 * TaskRecord to statusHistory, and an error is logged when the history holds exactly HISTORY_SIZE
 * records. cancel only sets a flag that subclasses poll through isCancelled, while stopTask
 * cancels the executor's current record.
 */
package unnamed;

import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;

import com.quanorix.framework.proguard.KeepForTests;

import java.util.Collections;
import java.util.Map;

@Deprecated
public abstract class BaseOperation {

    // Number of recorded states at which the history is reported as too long.
    private final static int HISTORY_SIZE = 100;

    /**
     * Set to 1000 by the constructor and only read back through getMaxSize here.
     */
    public int maxSize;

    public TaskQueue statusHistory;

    public Callback3 executor;

    public boolean loggingEnabled = true;

    public ResultListener resultListener;

    public boolean cancelled = false;

    public int getPriority() {
        return 0;
    }

    public BaseOperation() {
        statusHistory = new TaskQueue();
        setMaxSize(1000);
    }

    @WorkerThread
    public void onPrepare() {
        // do nothing by default
    }

    @WorkerThread
    public void onExecute() {
        // do nothing by default
    }

    public int getDefaultCode() {
        return 0;
    }

    @KeepForTests
    public ResultListener getResultListener() {
        return resultListener;
    }

    @UiThread
    public void deliverResult(int code, Object results) {
        // Tracing brackets the listener call, so without a listener only the trace is recorded.
        Tracer.begin(Tracer.Category.CORE_TASK_RESULT, this.getClass());
        if (resultListener != null) {
            resultListener.onResult(code, results);
        }
        Tracer.end(Tracer.Category.CORE_TASK_RESULT, this.getClass());
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isRunning() {
        TaskRecord record = getCurrentState();
        // False when detached, or when the current record is in any state other than RUNNING.
        return (record != null) && (record.getState() == JobState.RUNNING);
    }

    public void stopTask() {
        // Reads the record through executor, so call this only while attached.
        TaskRecord record = executor.getExecutor();
        if (record != null) {
            record.cancel();
        }
    }

    @WorkerThread
    public void attach(Callback3 executor) {
        // Clears the cancel flag so that a reused operation starts uncancelled.
        cancelled = false;
        this.executor = executor;
    }

    @WorkerThread
    public void detach() {
        this.executor = null;
    }

    public void dispatchEvent(int code, Object data) {
        if (executor != null) {
            executor.accept(code, data);
        } else {
            // Without an executor the event is dropped, and only a warning naming the task is
            // logged.
            Logger2.logWarningValues(BaseOperation.class, "${117}", getTaskName());
        }
    }

    public void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    @WorkerThread
    public void publishResult(Object result) {
        TaskRecord record = executor.getExecutor();
        if (record != null) {
            record.setResult(result);
        }
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public void onLoggingChanged(boolean enabled) {
        // do nothing by default
    }

    public void sleepFor(long value) {
        ThreadUtils.sleepQuietly(value);
    }


    public void recordState(TaskRecord currentState) {
        statusHistory.enqueue(currentState);
        // Because the test is equality, the error fires when the size reaches exactly HISTORY_SIZE
        // and not for later records. Setting loggingEnabled to false suppresses it.
        if (statusHistory.size() == HISTORY_SIZE && loggingEnabled) {
            Map<String, String> params = Collections.singletonMap("name", getTaskName());
            Logger2.logErrorValues(this.getClass(), "${119}", params, new Exception());
        }
    }

    public void begin(Object task, int code) {
        start(task, null, code);
    }

    public void start(Object task, Object params, int code) {
        // A code outside 1 to 10, such as 0, is only logged at debug level and is still recorded
        // as a TaskRecord.
        if (code < 1 || code > 10) {
            Logger2.logDebug(BaseOperation.class, "${118}");
        }
        recordState(new TaskRecord(code, task, params, getDefaultCode()));
    }

    public void cancel() {
        // Only sets the flag; the executor's record is stopped through stopTask.
        cancelled = true;
    }

    @WorkerThread
    public void complete(Object arg) {
        onExecute();
    }

    public StackTraceElement[] getStackTrace() {
        StackTraceElement[] ret = null;
        TaskRecord record = getCurrentState();
        if (record != null) {
            ret = record.getStackTrace();
        }
        return ret;
    }

    public TaskRecord getCurrentState() {
        TaskRecord ret = null;
        if (executor != null) {
            ret = executor.getExecutor();
        }
        return ret;
    }

    @Override
    public String toString() {
        return String.format("[%1$s]", getTaskName());
    }

    public String getTaskName() {
        return getClass().getSimpleName();
    }

    public TaskRecord getLastState() {
        return statusHistory.dequeue();
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getHistorySize() {
        return statusHistory.size();
    }

    public interface ResultListener {
        void onResult(int code, Object response);
    }
}
