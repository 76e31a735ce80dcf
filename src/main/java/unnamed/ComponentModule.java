/*
 * Empty Hilt module installed in the singleton component; it declares no bindings.
 */
package unnamed;

import dagger.hilt.InstallIn;

@dagger.Module
@InstallIn(dagger.hilt.components.SingletonComponent.class)
public abstract class ComponentModule {
}
