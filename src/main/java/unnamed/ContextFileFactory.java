/*
 * Dagger factory that gets a File for the Context from StorageModule and passes it through
 * ProvisionChecks.requireProvided before returning it.
 */
package unnamed;

import android.content.Context;

import dagger.internal.DaggerGenerated;

import java.io.File;

@DaggerGenerated
public final class ContextFileFactory implements BindingFactory<File> {
  public static File provideFile(StorageModule module, Context context) {
    return ProvisionChecks.requireProvided(module.provideFile(context));
  }
}
