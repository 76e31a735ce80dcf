/*
 * Declares the one member-injection method that Hilt installs into the service component, linked
 * by the annotations to the accessibility service it belongs to.
 */
package unnamed;

import com.quanorix.commoncore.core.accessibility.CoreAccessibilityService;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that lets CoreAccessibilityService receive injection from ServiceComponent.
 */
@OriginatingElement(topLevelClass = CoreAccessibilityService.class)
@InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@GeneratedEntryPoint
public interface CoreAccessibilityServiceEntryPoint {
  /**
   * The generated service component implements this method, and calling it fills the service's
   * injected fields.
   */
  void inject(CoreAccessibilityService arg0);
}
