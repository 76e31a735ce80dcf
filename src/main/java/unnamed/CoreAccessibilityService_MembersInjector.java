/*
 * Sets the three injected fields of the accessibility service, one static method per field. Each
 * method only assigns its argument, so the values and the order of the calls come from the
 * component that calls them.
 */
package unnamed;

import com.quanorix.commoncore.core.accessibility.AccessibilityServiceManager;
import com.quanorix.commoncore.core.accessibility.CoreAccessibilityService;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CoreAccessibilityService_MembersInjector {
  /**
   * The annotation names the field that the method writes; renaming that field means changing this
   * string too.
   */
  @InjectedFieldSignature("com.quanorix.commoncore.core.accessibility.CoreAccessibilityService.manager")
  public static void injectAccessibilityServiceState(CoreAccessibilityService instance,
      AccessibilityServiceManager manager) {
    instance.manager = manager;
  }

  /**
   * The method name does not match what it sets: it writes eventLogger, a ComponentManager.
   */
  @InjectedFieldSignature("com.quanorix.commoncore.core.accessibility.CoreAccessibilityService.eventLogger")
  public static void injectModuleRegistry(CoreAccessibilityService instance, ComponentManager eventLogger) {
    instance.eventLogger = eventLogger;
  }

  /**
   * Likewise this writes taskRunner, a LegacyBinder.
   */
  @InjectedFieldSignature("com.quanorix.commoncore.core.accessibility.CoreAccessibilityService.taskRunner")
  public static void injectAccessibilityEventBus(CoreAccessibilityService instance, LegacyBinder taskRunner) {
    instance.taskRunner = taskRunner;
  }
}
