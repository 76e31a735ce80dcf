package unnamed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * The generated Hilt module for the {@link SetBindingsModule}.
 */
@Module(
    includes = {
        SetBindingsModule.class
    }
)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SetBindingsModule.class
)
public final class ComponentInstallModule {
}
