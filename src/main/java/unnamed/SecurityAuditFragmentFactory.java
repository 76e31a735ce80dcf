/*
 * Chooses the detail fragment for a security check type id: the Wi-Fi connection check gets
 * SecurityAuditFragment2 and every other id gets the generic SecurityAuditDetailFragment.
 * createFragment and getFragmentClass apply the same test, so the two must be changed together.
 */
package unnamed;

/**
 * Creates instances of {@link SecurityAuditDetailFragment}.
 */
public class SecurityAuditFragmentFactory {
    public SecurityAuditDetailFragment createFragment(String securityCheckTypeId) {
        if (securityCheckTypeId.equals(SecurityCheckType.WIFI_CONNECTION.toString())) {
            return SecurityAuditFragment2.newInstance(securityCheckTypeId);
        }
        return SecurityAuditDetailFragment.newInstance(securityCheckTypeId);
    }

    public Class<? extends SecurityAuditDetailFragment> getFragmentClass(String securityCheckTypeId) {
        if (securityCheckTypeId.equals(SecurityCheckType.WIFI_CONNECTION.toString())) {
            return SecurityAuditFragment2.class;
        }
        return SecurityAuditDetailFragment.class;
    }

}
