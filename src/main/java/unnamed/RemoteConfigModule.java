package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Singleton;

/**
 * Supplies the WorkManager that schedules the remote config fetch and the periodic refresh.
 */
@Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public class RemoteConfigModule {
    @Provides
    @Singleton
    @NonNull
    public WorkManager provideWorkManager(@ApplicationContext Context context) {
        return WorkManager.getInstance(context);
    }
}
