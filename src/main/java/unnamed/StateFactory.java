/*
 * Creates Filter4 values: a ProfileMatcher for LicensePlan.UNDEFINED, or a ServiceSupportCheck as
 * default.
 */
package unnamed;

public class StateFactory {
    public static Filter4 createUndefinedState() {
        return new ProfileMatcher(LicensePlan.UNDEFINED);
    }

    public static Filter4 createDefaultState() {
        return new ServiceSupportCheck();
    }
}
