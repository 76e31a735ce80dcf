/*
 * Empty Hilt module installed in LicenseComponent, contributing no bindings.
 */
package unnamed;

import dagger.Module;
import dagger.hilt.InstallIn;

@InstallIn(LicenseComponent.class)
@Module
public abstract class ServiceBindingsModule {
}
