package unnamed;

import dagger.hilt.InstallIn;

/**
 * Empty; it only installs into the component.
 */
@dagger.Module
@InstallIn(AppHiltComponent.class)
public abstract class ComponentModule {
}
