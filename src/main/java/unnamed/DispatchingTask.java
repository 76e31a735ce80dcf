/*
 * Runs Task objects through the base operation. complete computes a task's callable and stores the
 * result, unless the task asks to skip it. It stops the operation on a skip, and also on any
 * Throwable, which it logs. Results come back through the listener registered in the constructor.
 * On code -3 that listener runs the success callback with the result, on -4 the failure callback.
 * In both cases it then runs the finally callback and clears the task.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Supply data to another code and reacts to its result.
 */
@Deprecated
public class DispatchingTask extends BaseOperation implements CompletionHandler {
    public String tag;
    /**
     * Forwards every result the base operation reports to dispatchResult. The tag constructor
     * registers it, and the other constructors go through that one.
     */
    public ResultListener dispatcher = (resultId, resultData) -> dispatchResult(resultId, resultData);

    public DispatchingTask(String tag){
        this.tag = tag;
        setResultListener(dispatcher);
    }

    /**
     * Passes separateThread to setLoggingEnabled after the tag constructor has registered the
     * listener.
     */
    public DispatchingTask(String tag, boolean separateThread){
        this(tag);
        setLoggingEnabled(separateThread);
    }

    /**
     * Uses the class's simple name as the tag, so two classes with the same simple name share a
     * tag.
     */
    public DispatchingTask(Class clazz){
        this(clazz.getSimpleName());
    }

    private void dispatchResult(int resultId, Object data){
        @SuppressWarnings("unchecked") Task task = (Task)data;
        // Codes other than -3 and -4 are ignored and leave the task untouched. In both handled
        // cases the finally callback runs after the outcome callback. The task is reset last, so
        // the callbacks still see its fields.
        switch(resultId){
            case -3:
                runSuccessCallback(task);
                runFinallyCallback(task);
                Task.resetTask(task);
                break;
            case -4:
                runFailureCallback(task);
                runFinallyCallback(task);
                Task.resetTask(task);
                break;
        }
    }

    /**
     * Like the other run helpers, this does nothing when its callback is null.
     */
    public final void runFailureCallback(Task task){
        if (Task.failureOf(task) != null){
            Task.failureOf(task).invoke();
        }
    }

    public final void runFinallyCallback(Task task){
        if (Task.finallyOf(task) != null){
            Task.finallyOf(task).invoke();
        }
    }

    public final void runSuccessCallback(@SuppressWarnings("rawtypes") Task task){
        if (Task.successOf(task) != null){
            // Passes the stored result, which is null if compute returned null or no result was
            // set.
            Task.successOf(task).onValue(task.getResult());
        }
    }

    @Override
    public void complete(Object data) {
        @SuppressWarnings("unchecked") Task task = (Task)data;
        // The task is published before compute runs.
        publishResult(task);
        try {
            Object taskResult = task.compute();
            // When skipResult is set, the computed value is discarded and the operation is stopped
            // instead.
            if (Task.shouldSkip(task)) {
                stopTask();
            } else {
                task.setResult(taskResult);
            }
        } catch (Throwable throwable) {
            stopTask();
            Logger2.logErrorValues(this.getClass(), throwable);
        }
    }

    @Override
    public String getTaskName() {
        return tag;
    }

    @Deprecated
    public static class Task<T> {

        public Callable<T> callable;
        public ValueCallback<T> successCallback;
        public T result;
        public Callback2 failureCallback;
        public Callback2 finallyCallback;

        /**
         * Read by shouldSkip. reset does not clear it, so the flag carries over when the task is
         * reused.
         */
        public boolean skipResult = false;


        /**
         * Clears the result, the callable and all three callbacks so the task can be reused.
         * dispatchResult calls it after the callbacks have run.
         */
        public final void reset() {
            result = null;
            callable = null;
            successCallback = null;
            failureCallback = null;
            finallyCallback = null;
        }

        public final Callback2 getFailureCallback() {
            return failureCallback;
        }

        public final Callback2 getFinallyCallback() {
            return finallyCallback;
        }

        public final ValueCallback<T> getSuccessCallback() {
            return successCallback;
        }

        public T getResult() {
            return result;
        }

        /**
         * Throws NullPointerException if no callable was set, or after reset.
         */
        public T compute() throws Throwable {
            return callable.call();
        }

        /**
         * Adapts a Runnable into a Callable that returns null, so the success callback then
         * receives null.
         */
        public Task<T> setRunnable(Runnable runnable) {
            setCallable(() -> {
                runAsCallable(runnable);
                return null;
            });
            return this;
        }

        public Task<T> setCallable(Callable<T> callable) {
            this.callable = callable;
            return this;
        }

        /**
         * Replaces both the success and failure callbacks; the finally callback is left as it was.
         */
        @Deprecated
        public void setCallback(ResultCallback<T> callback) {
            successCallback = result -> {
                callback.onSuccess(result);
            };

            failureCallback = () -> {
                callback.onFailure();
            };
        }

        public Task<T> setFailureCallback(Callback2 callback) {
            failureCallback = callback;
            return this;
        }

        public Task<T> setSuccessCallback(ValueCallback<T> callback) {
            successCallback = callback;
            return this;
        }

        public void setResult(T result) {
            this.result = result;
        }

        public static boolean shouldSkip(Task task) {
            return task.skipResult;
        }

        public static ValueCallback successOf(Task task) {
            return task.getSuccessCallback();
        }

        public static Callback2 failureOf(Task task) {
            return task.getFailureCallback();
        }

        public static Callback2 finallyOf(Task task) {
            return task.getFinallyCallback();
        }

        public static void resetTask(Task task) {
            task.reset();
        }

        public static Object runAsCallable(Runnable runnable) throws Exception {
            runnable.run();
            return null;
        }
    }

    @Deprecated
    public static class ResultCallback<T>  {

        /**
         * The default throws a NullPointerException through throw null, so a callback passed to
         * setCallback must override onSuccess. onFailure does nothing by default.
         */
        public void onSuccess(T result){
            throw null;
        }

        public void onFailure() {
        }
    }

}
