/*
 * Base for classes that turn an ActivationTask into an API request. load asks the subclass for a
 * request, enqueues it on the ApkScanTask component under BaseSettings.taskKey, and returns the
 * single shared Operation. Every load call and every observer added through addObserver use that
 * same Operation object.
 */
package unnamed;

import android.content.Context;

public abstract class ViewModelWithLiveData <T> implements ComponentHolder2 {
    /** Live data with result from API. */
    public Operation<Result2<T>> liveData = new Operation<>();

    public void addObserver(Result2<T> observer) {
        liveData.observe(observer);
    }

    /**
     * Returns the same liveData on every call, so results of successive loads reach the same
     * observers.
     */
    public Operation<Result2<T>> load(ActivationTask task){
        BaseApiRequest request = createRequest(task);
        execute(request);
        return liveData;
    }

    public abstract BaseApiRequest createRequest(ActivationTask task);

    public final void execute(BaseApiRequest request){
        ApkScanTask apiExecutor = (ApkScanTask)getSettingsComponent(ApkScanTask.class);

        // The key is read from the static BaseSettings field at each call, so all requests are
        // queued under one shared key.
        String taskKey = BaseSettings.taskKey;
        apiExecutor.enqueue(taskKey, request);
    }

    @Override
    public ComponentHolder getEnvironment() {
        return LegacyExtensionsKt.getEnvironment(this);
    }

    @Override
    public <T extends ObjectResolver> T getSettingsComponent(Class<T> type) {
        return LegacyExtensionsKt.getSettingsComponent(this, type);
    }

    @Override
    public Context getApplicationContext() {
        return LegacyExtensionsKt.getContext(this);
    }

    @Override
    public <T extends ObjectResolver> T getComponent(Class<T> type) {
        return LegacyExtensionsKt.getComponent(this, type);
    }

    @Override
    public <T extends ObjectResolver> T getRepository(Class<T> type) {
        return LegacyExtensionsKt.getRepository(this, type);
    }

    @Override
    public <T extends ObjectResolver> T getCallComponent(Class<T> type) {
        return LegacyExtensionsKt.getCallComponent(this, type);
    }
}
