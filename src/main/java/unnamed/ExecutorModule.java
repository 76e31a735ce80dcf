/*
 * Dagger module that supplies one app-wide single-thread executor, so tasks submitted to it run
 * one at a time in submission order.
 */
package unnamed;

import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

@dagger.Module
public abstract class ExecutorModule {

    @Provides
    @Singleton
    public static Executor provideExecutor() {
        return Executors.newSingleThreadExecutor();
    }
}
