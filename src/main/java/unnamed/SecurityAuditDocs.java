/*
 * Holds the start page constant for the security audit help document.
 */
package unnamed;

public interface SecurityAuditDocs {
    public static final StartPage securityAuditPage = new StartPage("security_audit.htm");
}
