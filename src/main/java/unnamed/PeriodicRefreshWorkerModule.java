/*
 * Registers WorkerAssistedFactory2 in the singleton component's multibound map of worker
 * factories, keyed by the fully qualified PeriodicRefreshWorker class name, so a lookup by worker
 * class name finds it.
 */
package unnamed;

import androidx.work.ListenableWorker;

import com.quanorix.commoncore.core.periodic_refresh.PeriodicRefreshWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PeriodicRefreshWorker.class
)
public interface PeriodicRefreshWorkerModule {
  /**
   * Binds maps the entry to the given factory itself; a second entry with this key would fail the
   * Dagger graph.
   */
  @Binds
  @IntoMap
  @StringKey("com.quanorix.commoncore.core.periodic_refresh.PeriodicRefreshWorker")
  AssistedWorkerFactory<? extends ListenableWorker> bindPeriodicRefreshWorker(
      WorkerAssistedFactory2 factory);
}
