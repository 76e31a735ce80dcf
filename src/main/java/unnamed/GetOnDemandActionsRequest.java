/*
 * Sends a get-on-demand-actions request that carries the caller's sequence number as a seqnum
 * attribute. It turns each action element of the reply into a SourceConfig, delivers the list
 * through setResult and is never retried.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public class GetOnDemandActionsRequest extends BaseApiRequest<List<SourceConfig>> {
    public String seqNum;

    public GetOnDemandActionsRequest(ResponseCallback<List<SourceConfig>> responseCallback, long seqNum) {
        super(responseCallback);
        // Kept as text because writeBody sets it as an XML attribute.
        this.seqNum = String.valueOf(seqNum);
    }

    @Override
    public String getRequestName() {
        return "get-on-demand-actions";
    }

    @Override
    public void writeBody(XmlNode node) {
        node.setAttributeValue("seqnum", seqNum);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public void readResponse(VersionedItem item, NodeRepository node) {
        // Stays empty when the reply has no action elements; order follows the reply.
        List<SourceConfig> configs = new LinkedList<>();
        for (XmlNode xmlNode : item.findChildren("action")) {
            String actionName = xmlNode.addChild("type").getValue();
            // A seqnum that is not a number makes Long.valueOf throw NumberFormatException.
            long sequenceNumber = Long.valueOf(xmlNode.addChild("seqnum").getValue());
            String paramsString = xmlNode.addChild("params").getValue();
            String configString = xmlNode.addChild("value").getValue();
            SourceConfig source = new SourceConfig(actionName, sequenceNumber);
            source.setParams(paramsString);
            source.setValue(configString);
            configs.add(source);
        }
        setResult(new CommandResult<>(configs));
    }
}
