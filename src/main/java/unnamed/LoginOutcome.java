/*
 * Named event whose getName always returns the fixed text "Login executed"; it groups enums for a
 * login's method, result, failure reason and step.
 */
package unnamed;

public class LoginOutcome implements NamedItem {
    @Override
    public String getName() {
        return "Login executed";
    }

    public enum AuthMethod {
        CREDENTIALS, TOKEN
    }

    public enum LoginResult {
        SUCCESS, FAILED, INTERRUPTED
    }

    public enum FailureReason {
        USER_CANCEL, WEB_CLIENT_ISSUE
    }

    public enum LoginStep {
        GET_TASK_STATUS, CREATE_ACCOUNT, AUTHENTICATION, ASSOCIATION
    }
}
