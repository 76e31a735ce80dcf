/*
 * Dagger factory method that builds a new InstalledBrowserProvider from the installed-apps source
 * and the package manager on each call.
 */
package unnamed;

import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ServiceComponentChecker_Factory {
  public static InstalledBrowserProvider newInstance(InstalledAppsProvider storage, PackageManager packageManager) {
    return new InstalledBrowserProvider(storage, packageManager);
  }
}
