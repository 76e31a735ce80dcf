/*
 * Dagger assisted factory that creates a ListenableWorker from the app context and the
 * WorkerParameters given at each call; Dagger generates the implementation.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface WorkerAssistedFactory2 extends AssistedWorkerFactory<ListenableWorker> {
    @NonNull
    @Override
    ListenableWorker createWorker(@NonNull Context appContext,
                                  @NonNull WorkerParameters params);
}
