/*
 * Fixed answers: the enabled check always returns false and the disabled check always returns
 * true, whatever task is passed.
 */
package unnamed;

import com.quanorix.commoncore.core.accessibility.CoreAccessibilityService;

public final class AccessibilityServicePolicy {

    public static boolean isServiceEnabled(CoreAccessibilityService.NodeTask task) {
        return false;
    }

    public static boolean isServiceDisabled(CoreAccessibilityService.NodeTask task) {
        return true;
    }

}
