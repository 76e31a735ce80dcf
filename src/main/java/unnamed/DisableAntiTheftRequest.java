/*
 * Request named "disable" for the "antitheft" service, and it is never retried after a failure.
 */
package unnamed;

public class DisableAntiTheftRequest extends ConfigRequestBase {
    public StringPair credentials;

    public DisableAntiTheftRequest(BaseApiRequest.ResponseCallback<Void> responseCallback, String str) {
        super(responseCallback, str);
    }

    public void setCredentials(StringPair stringPair) {
        this.credentials = stringPair;
    }

    @Override
    public void writeBody(XmlNode xmlNode) {
        // setCredentials must be called first, or this throws. The pair's first value becomes the
        // username attribute and its second value the password attribute of a single account
        // element.
        xmlNode.addChildNode(new XmlNode2("account").addAttribute("username", this.credentials.getFirst()).addAttribute("password", this.credentials.getSecond()));
    }

    @Override
    public BaseApiRequest.RetryPolicy getRetryPolicy() {
        return BaseApiRequest.RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public String getRequestName() {
        return "disable";
    }

    @Override
    public String getServiceName() {
        return "antitheft";
    }
}
