/*
 * Abstract loader manager: create builds a LoaderManagerImpl from an owner that is both lifecycle
 * holder and config provider. Clients call initLoader with callbacks that create loaders and
 * receive finished or reset notifications on the main thread, and destroy ends the manager.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {

    @NonNull
    public static <T extends LifecycleHolder & ConfigProvider2> LoaderManager create(@NonNull T owner) {
        return new LoaderManagerImpl(owner, owner.getConfig());
    }

    /**
     * Every callback is annotated to run on the main thread, so implementations may touch UI
     * directly.
     */
    public interface LoaderCallbacks<D> {

        @MainThread
        @NonNull
        Loader<D> onCreateLoader(int id, @Nullable Bundle args);

        @MainThread
        void onLoadFinished(@NonNull Loader<D> loader, D data);

        @MainThread
        void onLoaderReset(@NonNull Loader<D> loader);
    }

    @MainThread
    @NonNull
    public abstract <D> Loader<D> initLoader(int id, @Nullable Bundle args, @NonNull LoaderCallbacks<D> callback);

    public abstract void destroy();

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
