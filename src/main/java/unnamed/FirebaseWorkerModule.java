/*
 * A Hilt module in the singleton component that adds the assisted factory for
 * FirebaseRemoteConfigWorker to a multibound map of worker factories. The map key is the worker's
 * fully qualified class name as a string.
 */
package unnamed;

import androidx.work.ListenableWorker;

import com.quanorix.next.feature.firebase.domain.FirebaseRemoteConfigWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FirebaseRemoteConfigWorker.class
)
public interface FirebaseWorkerModule {
  /**
   * The string key is written out by hand, so it has to change if the worker class is renamed or
   * moved.
   */
  @Binds
  @IntoMap
  @StringKey("com.quanorix.next.feature.firebase.domain.FirebaseRemoteConfigWorker")
  AssistedWorkerFactory<? extends ListenableWorker> bindFirebaseRemoteConfigWorker(
      FirebaseRemoteConfigWorker_AssistedFactory factory);
}
