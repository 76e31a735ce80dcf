/*
 * Deletes a call-log entry for a call id and completes the observer, or signals an error when the
 * delete reports failure.
 */
package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

public class RemoveCallLogCompletable implements ThrowingConsumer2 {
    public final CallHandler callLogDao;
    public final String callId;
    public final long timestamp;

    public RemoveCallLogCompletable(CallHandler callLogDao, String callId, long timestamp) {
        this.callLogDao = callLogDao;
        this.callId = callId;
        this.timestamp = timestamp;
    }

    @Override
    public void accept(@NonNull TaskObserver emitter) throws Throwable {
        // The entry is looked up with the timestamp moved back by 30000, e.g. 100000 becomes
        // 70000.
        boolean result = callLogDao.deleteCallLogEntry(callId, timestamp - 30000);
        if (result) {
            emitter.onComplete();
        } else {
            emitter.onError(new Exception("Failed to remove call from log"));
        }
    }
}
