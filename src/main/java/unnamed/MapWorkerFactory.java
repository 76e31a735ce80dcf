/*
 * WorkManager factory that creates workers by looking up the requested worker class name in a map
 * of providers of assisted worker factories.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

public final class MapWorkerFactory extends WorkerFactory {

    public final Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerProviders;

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public MapWorkerFactory(
            @NonNull Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerProviders) {
        this.workerProviders = workerProviders;
    }

    @Nullable
    @Override
    public ListenableWorker createWorker(@NonNull Context appContext,
                                         @NonNull String workerClass, @NonNull WorkerParameters workerParameters) {
        // Keys must match the class names WorkManager passes as workerClass. Each call asks the
        // provider for a factory and creates a new worker with the given parameters.
        Provider<AssistedWorkerFactory<? extends ListenableWorker>> provider = workerProviders.get(workerClass);
        if (provider != null) {
            return provider.get().createWorker(appContext, workerParameters);
        }
        // An unknown name yields null, which lets WorkManager fall back to its default worker
        // creation.
        return null;
    }
}
