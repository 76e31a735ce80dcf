/*
 * An empty Hilt module installed in LicenseComponent, which declares no bindings.
 */
package unnamed;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn(LicenseComponent.class)
public abstract class DependencyModule {
}
