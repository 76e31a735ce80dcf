/*
 * Empty Dagger module installed in LicenseComponent; it declares no bindings.
 */
package unnamed;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn(LicenseComponent.class)
public abstract class InstallModule {
}
