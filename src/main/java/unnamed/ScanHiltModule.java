/*
 * Hilt module installed in the singleton component that declares no bindings of its own and only
 * includes WorkerFactoryModule, which it names as its originating class.
 */
package unnamed;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = {
    	WorkerFactoryModule.class
    }
)
@InstallIn(dagger.hilt.components.SingletonComponent.class)
@OriginatingElement(topLevelClass = WorkerFactoryModule.class)
public final class ScanHiltModule {
  
}
