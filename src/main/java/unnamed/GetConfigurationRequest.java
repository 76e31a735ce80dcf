/*
 * Builds the get-configuration request for one feature domain and parses the reply into a
 * LicenseEnvelope. writeBody sends the sequence number and a section naming the domain and the CCT
 * name. readResponse turns each settings entry into a key/value node and hands the envelope, with
 * its sequence number, to the callback through setResult. Failed requests are not retried.
 */
package unnamed;

public class GetConfigurationRequest extends CommandScheduler<LicenseEnvelope> {

    public final CctDomainScope context;
    public final String seqNumber;

    public GetConfigurationRequest(CommandScheduler.CommandCallback<LicenseEnvelope> callback, CctDomainScope context, long sequence) {
        super(callback);
        this.context = context;
        // Stored as text because it is written straight into the seqnum attribute; for example, 42
        // becomes "42".
        seqNumber = String.valueOf(sequence);
    }

    @Override
    public void writeBody(XmlNode parent) {
        parent.setAttributeValue("seqnum", seqNumber)
                .addChildNode(XmlNodeFactory.createSingle("section")
                        .setAttributeValue("domain", context.getFeature().getDomainName())
                        .setAttributeValue("content", context.getCctName()));
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public void readResponse(VersionedItem item, NodeRepository repository) {
        XmlNode result = new XmlNode2();
        XmlNode configuration = item.addChild("configuration");
        // Stays 0 when the configuration node has a blank name or seqnum fails to parse; settings
        // are then skipped, but an envelope with an empty result is still delivered.
        long sequence = 0;

        if (StringUtils.isBlank(configuration.getName()) == false) {
            try {
                sequence = Long.valueOf(configuration.addText("seqnum").getValue());
            } catch (Exception ignore) {
                // Ignore parsing exceptions
            }

            if (sequence != 0) {

                for (XmlNode node : configuration.addChild("settings").getAttributes()) {
                    String key = node.addText("id").getValue();
                    XmlNode toAdd;
                    // An entry with nested nodes becomes a pair with an empty value that carries
                    // those nodes as children; a flat entry maps its id to its own value.
                    if (!node.getAttributes().isEmpty()) {
                        toAdd = XmlNodeFactory.createPair(key, "");
                        toAdd.setChildren(node.getAttributes());
                    } else {
                        toAdd = XmlNodeFactory.createPair(key, node.getValue());
                    }
                    result.addChildNode(toAdd);
                }
            }
        }

        LicenseEnvelope packedResult = new LicenseEnvelope(context, sequence, result);

        setResult(new CommandResult<>(packedResult));
    }

    @Override
    public String getRequestName() {
        return "get-configuration";
    }
}
