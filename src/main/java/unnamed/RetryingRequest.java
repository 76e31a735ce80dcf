/*
 * Counts consecutive failures of one task and, after each failure, asks an externally located
 * module to rerun the task after a delay that grows with the failure count and is capped at one
 * day. The retry callback wraps each run in network-scheduler trace markers, and a success resets
 * the count so the next failure starts again from the shortest delay.
 */
package unnamed;

import android.text.format.DateUtils;

@Deprecated
public class RetryingRequest {

    public String requestName;
    public int failureCount;
    public Callback2 retryCallback;

    public RetryingRequest(Task task, String requestName) {
        if (StringUtils.isBlank(requestName)) {
            Logger2.logWarningValues(RetryingRequest.class, "${1333}");
        }

        this.requestName = requestName;

        this.retryCallback = new Callback2() {
            @Override
            public void invoke() {
                Tracer.Category traceCategory = Tracer.Category.NETWORK_REQUEST_SCHEDULER;
                Tracer.begin(traceCategory, RetryingRequest.getRequestName(RetryingRequest.this) + "-SendRequest");
                task.execute();
                Tracer.end(traceCategory, RetryingRequest.getRequestName(RetryingRequest.this) + "-SendRequest");
            }
        };
    }

    public static String getRequestName(RetryingRequest request) {
        return request.requestName;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public final long getBackoffDelay() {
        // The delay is failureCount to the fourth power in minutes: 1 failure gives 1 minute, 3
        // give 81 minutes, and 7 give 2401 minutes, which is more than a day and is capped below.
        long backoffDelay = (long) Math.pow(failureCount, 4) * DateUtils.MINUTE_IN_MILLIS;
        if (backoffDelay > DateUtils.DAY_IN_MILLIS) {
            return DateUtils.DAY_IN_MILLIS;
        } else {
            return backoffDelay;
        }
    }

    public void onFailure() {
        Tracer.Category traceCategory = Tracer.Category.NETWORK_REQUEST_SCHEDULER;
        Tracer.begin(traceCategory, this.requestName + "-onFailure");
        // The count is raised before scheduling, so the first retry waits one minute rather than
        // zero.
        this.failureCount++;
        scheduleRetry();
        Tracer.end(traceCategory, this.requestName + "-onFailure");
    }

    public void onSuccess() {
        Tracer.Category traceCategory = Tracer.Category.NETWORK_REQUEST_SCHEDULER;
        Tracer.begin(traceCategory, this.requestName + "-onSuccess");
        this.failureCount = 0;
        Tracer.end(traceCategory, this.requestName + "-onSuccess");
    }

    public final void scheduleRetry() {
        ExternalModule module = ServiceLocator.getService(ExternalModule.class);
        // With no module registered, no retry is scheduled and the failure is only counted.
        if (module != null) {
            module.schedule(retryCallback, getBackoffDelay(), 34, ErrorMessages.tagFor(RetryingRequest.class, "RET"));
        }
    }
}
