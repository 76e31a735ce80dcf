package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one kind of worker; MapWorkerFactory picks the factory by the worker's class name.
 */
public interface AssistedWorkerFactory<T extends ListenableWorker> {
    @NonNull
    T createWorker(@NonNull Context appContext, @NonNull WorkerParameters params);
}
