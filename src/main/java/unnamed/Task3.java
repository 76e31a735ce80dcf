/*
 * Holds the outcome of a one-shot operation that completes exactly once, either with a result or
 * with an exception. The completed, result and exception fields are written together under one
 * lock. Listeners wait in a CompletionQueue that is drained after completion, outside the lock. A
 * listener added after completion triggers an immediate drain, so it still fires. setResult and
 * setException fail a precondition if the task is already complete, while the trySet variants
 * return false instead. getResult may only be called once the task is complete.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

public final class Task3<ResultT> extends PageInfo<ResultT> {
    /**
     * Guards completed, result and exception; every read and write of them in this class goes
     * through this lock.
     */
    public final Object lock = new Object();
    public final CompletionQueue<ResultT> listeners = new CompletionQueue<>();
    public boolean completed;
    public ResultT result;
    public Exception exception;

    @Override
    public final PageInfo<ResultT> addOnSuccessListener(ResultCallback8<ResultT> onSuccessListener) {
        // Success listeners always run on the shared default background executor, whereas
        // completion and failure listeners use the executor the caller passes in.
        Executor executor = BackgroundExecutors.defaultExecutor;
        SuccessNotifier<ResultT> listener = new SuccessNotifier<>(executor, onSuccessListener);
        this.listeners.enqueue(listener);
        // If the task is already complete, this drains the queue at once so the late listener
        // still runs; otherwise the listener waits for a set or trySet call.
        notifyListeners();
        return this;
    }

    @Override
    public final PageInfo<ResultT> addOnCompleteListener(Executor executor, OnCompleteCallback onCompleteListener) {
        CompletionNotifier<ResultT> listener = new CompletionNotifier<>(executor, onCompleteListener);
        this.listeners.enqueue(listener);
        notifyListeners();
        return this;
    }

    @Override
    public final PageInfo<ResultT> addOnFailureListener(Executor executor, ResultCallback15<? super ResultT> onFailureListener) {
        CacheHolder<ResultT> listener = new CacheHolder<>(executor, onFailureListener);
        this.listeners.enqueue(listener);
        notifyListeners();
        return this;
    }

    @Override
    @Nullable
    public final Exception getException() {
        synchronized (this.lock) {
            return this.exception;
        }
    }

    @Override
    public final ResultT getResult() {
        synchronized (this.lock) {
            // Calling getResult before completion fails this check rather than returning a null
            // result.
            this.ensureComplete();
            Exception error = this.exception;
            if (error != null) {
                // A failed task never hands back its result here; the raw exception is only
                // available from getException.
                throw new WrappedThrowableException(error);
            } else {
                return this.result;
            }
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.lock) {
            // Success means completed with no exception, so a completed task whose result is null
            // still counts as successful.
            return this.completed && this.exception == null;
        }
    }

    public final void ensureComplete() {
        Preconditions.checkState(this.completed, "Task is not yet complete");
    }

    public final void ensureNotComplete() {
        Preconditions.checkState(!this.completed, "Task is already complete");
    }

    /**
     * Completion is checked under the lock, but the drain happens after the lock is released, so
     * listener code never runs while the lock is held.
     */
    public final void notifyListeners() {
        synchronized (this.lock) {
            if (!this.completed) {
                return;
            }
        }

        this.listeners.drain(this);
    }

    public final void setException(Exception error) {
        synchronized (this.lock) {
            // A second completion by either setter fails this check; trySetResult and
            // trySetException are the non-throwing way to complete when several callers may race.
            ensureNotComplete();
            this.completed = true;
            this.exception = error;
        }

        this.listeners.drain(this);
    }

    public final void setResult(ResultT result) {
        synchronized (this.lock) {
            ensureNotComplete();
            this.completed = true;
            this.result = result;
        }

        this.listeners.drain(this);
    }

    /**
     * @return {@code true} if the operation succeeded, false if the task has already completed.
     */
    public final boolean trySetException(Exception error) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }

            // The flag and the exception are set in one synchronized block, so a reader never sees
            // the task completed without its outcome.
            this.completed = true;
            this.exception = error;
        }

        this.listeners.drain(this);
        // A true return means this call won the race and its exception is the final outcome.
        return true;
    }

    /**
     * @return {@code true} if the operation succeeded, false if the task has already completed.
     */
    public final boolean trySetResult(ResultT result) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }

            this.completed = true;
            this.result = result;
        }

        this.listeners.drain(this);
        // A false return means an earlier completion stands, and this result is dropped.
        return true;
    }
}
