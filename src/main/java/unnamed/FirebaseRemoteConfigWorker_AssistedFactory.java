/*
 * Dagger assisted-injection factory: Dagger generates the implementation, which builds the worker
 * from the context and worker parameters given at call time.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FirebaseRemoteConfigWorker_AssistedFactory extends AssistedWorkerFactory<ListenableWorker>
{
	@NonNull
	@Override
	ListenableWorker createWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters);
}
