/*
 * Condition filter that matches a licence state string against the ProtectionStatusProvider2
 * component, and is enabled only while that component is available.
 */
package unnamed;

public class LicenseFeatureChecker implements ConditionFilter, ComponentHolder2 {

    @Override
    public boolean matches(String value) {
        ProtectionStatusProvider2 provider = getComponent(ProtectionStatusProvider2.class);
        boolean isMatch = false;

        // Without a provider the result is no match. The value must not be null, since a switch on
        // a null String throws; unknown values log an error and stay false.
        if (provider != null) {
            switch (value) {
                case "FREE":
                    isMatch = !provider.isRunning();
                    break;
                case "PREMIUM":
                    isMatch = provider.isRunning();
                    break;
                case "PORTAL_ACTIVE":
                    isMatch = provider.isProtected();
                    break;
                default:
                    Logger2.logErrorWithTrace(LicenseFeatureChecker.class, "${400}");
            }
        }

        return isMatch;
    }

    @Override
    public Class<?> getTargetClass() {
        return LicenseCondition.class;
    }

    @Override
    public boolean isEnabled() {
        return getComponent(ProtectionStatusProvider2.class) != null;
    }
}
