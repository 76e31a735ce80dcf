/*
 * Registers a Hilt module in the singleton component that supplies one shared VtManager, built
 * from the application context rather than from any activity.
 */
package unnamed;

import dagger.hilt.components.SingletonComponent;

import android.content.Context;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Singleton;

@dagger.Module
@InstallIn(SingletonComponent.class)
public class AppProvidersModule2 {
    @Provides
    @Singleton
    public VtManager provideVtManager(@ApplicationContext Context context) {
        return VtManager.getInstance(context);
    }
}
