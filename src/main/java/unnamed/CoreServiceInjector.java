/*
 * Hilt entry point, generated for CoreService, through which the service component injects a
 * CoreService instance.
 */
package unnamed;

import com.quanorix.commoncore.core.CoreService;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@OriginatingElement(topLevelClass = CoreService.class)
@GeneratedEntryPoint
public interface CoreServiceInjector {
    void inject(CoreService coreService);
}
