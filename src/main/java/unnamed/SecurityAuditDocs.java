package unnamed;

public interface SecurityAuditDocs {
    /**
     * Help page for the security audit screen, identified by its file name.
     */
    public static final HelpPage securityAuditPage = new HelpPage("security_audit.htm");
}
