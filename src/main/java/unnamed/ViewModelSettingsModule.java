package unnamed;

import dagger.hilt.InstallIn;

/**
 * Empty Hilt module installed in LicenseComponent.
 */
@dagger.Module
@InstallIn(LicenseComponent.class)
public abstract class ViewModelSettingsModule {}
