package unnamed;

/**
 * The state of the account reported by the server, with the token that came with it.
 */
public class AccountStatus {
    public enum AccountState {
        ACTIVE,
        UNCONFIRMED,
        OTHER
    }

    public final AccountState state;
    public final String token;

    /**
     * Only the exact, case-sensitive "ACTIVE" and "UNCONFIRMED" are recognised; any other status,
     * blank or null included, becomes OTHER.
     */
    public AccountStatus(String status, String token) {
        if ("ACTIVE".equals(status)) {
            this.state = AccountState.ACTIVE;
        } else if ("UNCONFIRMED".equals(status)) {
            this.state = AccountState.UNCONFIRMED;
        } else {
            this.state = AccountState.OTHER;
        }
        this.token = token;
    }

    public AccountState getState() {
        return state;
    }

    public String getToken() {
        return token;
    }
}
