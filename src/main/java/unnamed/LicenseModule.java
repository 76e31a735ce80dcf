/*
 * Empty Dagger module installed in LicenseComponent, declaring no bindings or methods.
 */
package unnamed;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn(LicenseComponent.class)
public abstract class LicenseModule {

}
