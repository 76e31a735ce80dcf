/*
 * Returns the module's files directory for a context, failing instead of handing on a null
 * directory.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import java.io.File;

@DaggerGenerated
public final class AppModule_FilesDirFactory {
    public static File provide(AppModule2 instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFilesDirectory(context));
    }
}
