/*
 * Builds the body of the antitheft service's send-network-snapshot-interface request from one
 * timestamped entry. The body gets the formatted timestamp and one interface child that carries
 * the entry key as internip and, when the value is not blank, the value as mac. The request is
 * never retried.
 */
package unnamed;

public class NetworkSnapshotRequest extends ConfigRequestBase {

    public final TimestampedEntry entry;

    public NetworkSnapshotRequest(BaseApiRequest.ResponseCallback<Void> resultCallback, TimestampedEntry entry) {
        super(resultCallback);
        this.entry = entry;
    }

    @Override
    public void writeBody(XmlNode bodyNode) {

        bodyNode.setAttributeValue("datetime", DateUtils2.formatDateTime(entry.getTimestamp()));

        XmlNode interfaceNode = MessageFactory2.createSingle("interface")
                .setAttributeValue("internip", entry.getKey());

        if (!StringUtils.isBlank(entry.getValue())) {
            interfaceNode.setAttributeValue("mac", entry.getValue());
        }

        bodyNode.addChildNode(interfaceNode);
    }

    @Override
    public BaseApiRequest.RetryPolicy getRetryPolicy() {
        return BaseApiRequest.RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public String getServiceName() {
        return "antitheft";
    }

    @Override
    public String getRequestName() {
        return "send-network-snapshot-interface";
    }
}
