/*
 * Request named "get-associated-account", version 1.0 and never retried, that sends an empty body
 * and reads the account user's email and status from the response into an AccountInfo result.
 */
package unnamed;

public class GetAssociatedAccountRequest extends BaseApiRequest<GetAssociatedAccountRequest.AccountInfo> {
    public GetAssociatedAccountRequest(ResponseCallback<AccountInfo> resultCallback, String uniqueRequestId) {
        super(resultCallback, uniqueRequestId);
    }

    @Override
    public String getRequestName() {
        return "get-associated-account";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.DO_NOT_RETRY;
    }

    /**
     * Status matching is exact and case-sensitive: "ACTIVE" and "UNCONFIRMED" map to their states,
     * while blank, missing or other text, such as "active", stays OTHER.
     */
    @Override
    public void readResponse(VersionedItem response, NodeRepository nodeRepository) {
        final XmlNode account = response.addChild("account");
        final XmlNode user = account.addChild("user");
        final XmlNode statusNode = user.addChild("status");
        final XmlNode emailNode = user.addChild("email");

        AccountStatus.AccountState state = AccountStatus.AccountState.OTHER;
        statusNode.getValue();
        String email = emailNode.getValue();
        String statusString = statusNode.getValue();
        if (!StringUtils.isBlank(statusString)) {
            if (statusString.equals("ACTIVE")) {
                state = AccountStatus.AccountState.ACTIVE;
            } else if (statusString.equals("UNCONFIRMED")) {
                state = AccountStatus.AccountState.UNCONFIRMED;
            }
        }

        AccountInfo accountEmail = new AccountInfo(email, state);

        // The result is set whatever the status text was; an unmatched status still yields an
        // AccountInfo with OTHER.
        setResult(new CommandResult<AccountInfo>(accountEmail));
    }

    /**
     * The request carries no parameters.
     */
    @Override
    public void writeBody(XmlNode requestNode) {

    }

    /**
     * Holds the email and the mapped status.
     */
    public static class AccountInfo {
        public AccountStatus.AccountState status;
        public String email;

        public AccountInfo(String email, AccountStatus.AccountState status) {
            this.status = status;
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public AccountStatus.AccountState getStatus() {
            return status;
        }
    }
}
