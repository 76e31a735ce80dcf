package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

@DaggerGenerated
public final class AppModule_CacheDirFactory implements Factory<File> {
    @Override
    public File get() {
        // The context is taken from its provider on every call, and the module chooses the
        // directory.
        return provideCacheDir(this.module, this.contextProvider.get());
    }

    public static File provideCacheDir(AppModule2 instance, Context context) {
        // A null directory from the module fails here instead of being injected.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCacheDirectory(context));
    }

    private AppModule2 module;

    private Provider<Context> contextProvider;

    private AppModule_CacheDirFactory(AppModule2 module, Provider<Context> provider) {
        this.module = module;
        this.contextProvider = provider;
    }
}
