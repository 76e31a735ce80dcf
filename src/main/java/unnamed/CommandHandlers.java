/*
 * Declares three command handlers bound to ActivationEvent by placeholder keys: one opens the
 * license page, one reports whether no license is held, and one reports the command as never
 * available.
 */
package unnamed;

import com.quanorix.framework.commands.Handler;

/**
 * Handlers for commands declared in methods of implementations of {@link ActivationEvent}
 */
public class CommandHandlers extends BaseComponent2 {
    @Handler(declaredIn = ActivationEvent.class, key = "${911}")
    public void openLicensePage() {
        final Class<?> pageClass = ServiceLocator.getService(LicenseInfo.class).getLicensePageClass();
        // A null page class leaves navigation untouched.
        if (pageClass != null) {
            PageNavigator.openPage(pageClass);
        }
    }

    @Handler(declaredIn = ActivationEvent.class, key = "${913}")
    public boolean isLicenseAbsent() {
        return !LicenseInfo3.hasLicense();
    }

    @Handler(declaredIn = ActivationEvent.class, key = "${910}")
    public boolean isAvailable() {
        return false;
    }

}
