package unnamed;

import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AppModule_VersionCodeFactory {

   /**
    * Fails when the module provides a null version code instead of returning null.
    */
   public static Integer getVersionCode(AppModule2 instance, PackageManager packageManager, String packageName) {

      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBuildVersionCode(packageManager, packageName));
   }
}
