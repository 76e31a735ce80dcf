/*
 * Config request for the "enable" command of the "antitheft" feature, marked not to be retried,
 * whose response carries nothing to read.
 */
package unnamed;

public class AntitheftEnableTask extends ConfigRequestBase {

    public AntitheftEnableTask(BaseApiRequest.ResponseCallback<Void> cb, String userId) {
        super(cb, userId);
    }

    @Override
    public String getCommandName() {
        return "enable";
    }

    @Override
    public String getFeatureName() {
        return "antitheft";
    }

    @Override
    public BaseApiRequest.RetryPolicy getRetryPolicy() {
        return BaseApiRequest.RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public void parseResponse(XmlNode data) {

    }
}
