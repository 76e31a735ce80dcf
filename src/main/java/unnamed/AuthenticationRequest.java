/*
 * Builds the authentication API request from either an identity token or username and password
 * credentials, and reads the account status and token from the response into an AccountStatus
 * result. Its retry policy is DO_NOT_RETRY.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AuthenticationRequest extends BaseApiRequest<AccountStatus> {
    public boolean resendVerification;
    public String username;
    public String password;
    public String passwordHash = "NONE";
    public String idToken;

    public AuthenticationRequest(@NonNull String idToken, BaseApiRequest.ResponseCallback<AccountStatus> responseCallback) {
        super(responseCallback, null);
        this.idToken = idToken;
    }

    @Override
    public String getRequestName() {
        return "authentication";
    }

    @Override
    public BaseApiRequest.RetryPolicy getRetryPolicy() {
        return BaseApiRequest.RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public String getVersion() {
        return "3.0";
    }

    @Override
    public boolean isPersistent() {
        return this.passwordHash == "NONE";
    }

    @Override
    public void readResponse(VersionedItem versionedItem, NodeRepository nodeRepository) {
        XmlNode account = versionedItem.addChild("account");
        XmlNode status = account.addChild("user").addChild("status");
        XmlNode mecToken = account.addChild("mec_token");
        setResult(new CommandResult<>(new AccountStatus(status.getValue(), mecToken.getValue())));
    }

    /**
     * Takes username and password from the identity pair, and fills the hash field from the
     * credentials' source name, replacing the NONE default.
     */
    public void applyCredentials(AccountInfo2 credentials) {
        this.username = credentials.identity.getFirst();
        this.password = credentials.identity.getSecond();
        this.passwordHash = credentials.getSourceName();
    }

    public void setResendVerification(boolean resendVerification) {
        this.resendVerification = resendVerification;
    }

    @Override
    public void writeBody(XmlNode xmlNode) {
        // Each part is optional: id_token is written only when non-blank, the credentials element
        // only when a password is set, and resend_verification always, as true or false. A request
        // built with only a token therefore sends no credentials element.
        if (!StringUtils.isBlank(this.idToken)) {
            xmlNode.setAttributeValue("id_token", this.idToken);
        }
        if (!StringUtils.isBlank(this.password)) {
            xmlNode.addChild(new XmlNode2("credentials").setAttributeValue("username", this.username).setAttributeValue("password", this.password).setAttributeValue("password_hash", this.passwordHash));
        }
        xmlNode.setAttributeValue("resend_verification", this.resendVerification ? "true" : "false");
    }

    /**
     * Leaves idToken null, so applyCredentials must be called for the body to carry any identity.
     */
    public AuthenticationRequest(BaseApiRequest.ResponseCallback<AccountStatus> responseCallback) {
        super(responseCallback, null);
    }
}
