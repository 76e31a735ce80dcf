/*
 * Empty Hilt module installed in LicenseComponent; it declares no bindings.
 */
package unnamed;

import dagger.Module;
import dagger.hilt.InstallIn;

@Module
@InstallIn(LicenseComponent.class)
public abstract class SecurityAuditModule {
}
