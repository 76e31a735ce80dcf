package unnamed;

import androidx.work.ListenableWorker;

import dagger.internal.DaggerGenerated;

import java.util.Map;

import javax.inject.Provider;

@DaggerGenerated
public final class WorkerFactoryCreator {
  /**
   * Asks WorkerFactoryModule for a new factory over the given worker map on each call.
   */
  public static MapWorkerFactory create(
      Map<String, Provider<AssistedWorkerFactory<? extends ListenableWorker>>> workerFactoryMap) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WorkerFactoryModule.provideWorkerFactory(workerFactoryMap));
  }
}
