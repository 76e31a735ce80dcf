/*
 * Dagger module installed in the Hilt SingletonComponent that supplies a MapWorkerFactory built
 * from the injected map of worker factories.
 */
package unnamed;

import javax.inject.Provider;
import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;

import java.util.Map;

@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class WorkerFactoryModule {

    @Provides
    @NonNull
    public static MapWorkerFactory provideWorkerFactory(
        @NonNull Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerFactoryMap) {
        // Each map value is a Provider, so a factory is obtained only when its get method is
        // called.
        return new MapWorkerFactory(workerFactoryMap);
    }

}
