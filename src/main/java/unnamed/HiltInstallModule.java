/*
 * Empty Dagger module that installs ActivityModule into the Hilt activity component by including
 * it.
 */
package unnamed;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@dagger.Module(includes = ActivityModule.class)
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = ActivityModule.class)
public final class HiltInstallModule {
}
