package unnamed;

import com.quanorix.commoncore.core.accessibility.CoreAccessibilityService;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets CoreAccessibilityService receive injection from AppInstallComponent.
 */
@OriginatingElement(topLevelClass = CoreAccessibilityService.class)
@InstallIn(AppInstallComponent.class)
@GeneratedEntryPoint
public interface CoreAccessibilityServiceEntryPoint {
  void inject(CoreAccessibilityService arg0);
}
