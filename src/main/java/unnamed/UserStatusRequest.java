/*
 * Request for a user's account state by email. writeBody sends a user element, and readResponse
 * maps the returned status text to an AccountState that it passes to setResult.
 */
package unnamed;

public class UserStatusRequest extends BaseApiRequest<AccountStatus.AccountState> {
	public String email;

	public UserStatusRequest(ResponseCallback<AccountStatus.AccountState> callback) {
		// Only the callback is supplied; the second base-class argument is null.
		super(callback, null);
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public void writeBody(XmlNode parentNode) {
		// The email is written as an attribute of a single user node, so setEmail must be called
		// before the body is written.
		parentNode.addChildNode(new XmlNode2("user").setAttributeValue("email", email));
	}

	@Override
	public RetryPolicy getRetryPolicy() {
		// A failed request is not retried.
		return RetryPolicy.DO_NOT_RETRY;
	}

	@Override
	public void readResponse(VersionedItem message, NodeRepository inlineData) {
		XmlNode userInfoNode = message.addChild("user");
		XmlNode statusNode = userInfoNode.addChild("status");

		// OTHER is kept when the status node is missing, blank or holds any other text; the match
		// is case-sensitive, so "active" also gives OTHER.
		AccountStatus.AccountState accountState = AccountStatus.AccountState.OTHER;
		if (statusNode != null) {
			String state = statusNode.getValue();
			if (!StringUtils.isBlank(state)) {
				if (state.equals("ACTIVE")) {
					accountState = AccountStatus.AccountState.ACTIVE;
				} else if (state.equals("UNCONFIRMED")) {
					accountState = AccountStatus.AccountState.UNCONFIRMED;
				}
			}
		}

		setResult(new CommandResult<>(accountState));
	}

	@Override
	public String getRequestName() {
		return "get-user-status";
	}

	@Override
	public String getVersion() {
		return "1.0";
	}
}
