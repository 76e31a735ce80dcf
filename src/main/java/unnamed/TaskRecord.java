/*
 * Holds the mutable state of one queued job: its state, payload, result, remaining attempts, start
 * time, tag, priority and cancellation flag. A record starts PENDING. canRetry reports whether a
 * failed record still has attempts left. reset uses up one attempt and returns the record to
 * PENDING, clearing its start time, result and cancellation flag.
 */
package unnamed;

import androidx.annotation.Nullable;

public class TaskRecord {

	public JobState state;
	public final Object payload;
	public Object result;
	/**
	 * Counts the remaining tries: reset decrements it, canRetry needs at least 1, and no method
	 * raises it after construction.
	 */
	public int attempts;
	public long startTime;
	public final Object tag;
	public final int priority;
	public StackTraceElement[] stackTrace;
	public boolean cancelled;
	/**
	 * Kept apart from attempts: only setRetryCount changes it, and reset leaves it alone.
	 */
	public int retryCount;

	public TaskRecord(int priority, Object payload, @Nullable Object tag, int attempts) {
		this.state = JobState.PENDING;
		this.result = null;
		this.startTime = 0;
		this.cancelled = false;
		this.priority = priority;
		this.payload = payload;
		this.attempts = attempts;
		this.tag = tag;
	}

	/**
	 * Once attempts is 0, canRetry returns false for this record from then on.
	 */
	public void resetAttempts() {
		attempts = 0;
	}

	public long getStartTime() {
		return startTime;
	}

	public int getPriority() {
		return priority;
	}

	public Object getResult() {
		return result;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public StackTraceElement[] getStackTrace() {
		return stackTrace;
	}

	public JobState getState() {
		return state;
	}

	public Object getPayload() {
		return payload;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * For example, a record built with attempts 1 that ends FINISHED_WITH_ERROR can retry; after
	 * reset it has 0, so a second failure gives false.
	 */
	public boolean canRetry(){
		return state == JobState.FINISHED_WITH_ERROR && attempts >= 1;
	}

	public void cancel() {
		cancelled = true;
	}

	public void reset() {
		attempts--;
		startTime = 0;
		state = JobState.PENDING;
		cancelled = false;
		result = null;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setState(JobState state) {
		this.state = state;
	}
}
