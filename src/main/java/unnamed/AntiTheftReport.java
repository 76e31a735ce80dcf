/*
 * Builds the antitheft "report-status" request for one change of threat status; every field is
 * fixed at construction. writeBody stamps the node with the formatted stored timestamp. It then
 * adds a status child that carries the state name, the sequence number and a text payload taken
 * from the lock trigger.
 */
package unnamed;

/**
 * Report for a changed Antitheft status
 *
 */
public class AntiTheftReport extends ConfigRequestBase {

    public final ThreatStatus status;
    public final LockTrigger reason;
    /**
     * Written as a decimal string in the seqnum attribute.
     */
    public final long sequenceNumber;

    public AntiTheftReport(BaseApiRequest.ResponseCallback callback, ThreatStatus status, LockTrigger reason,
                           long sequenceNumber) {
        super(callback);
        this.status = status;
        this.sequenceNumber = sequenceNumber;
        this.reason = reason;
    }

    @Override
    public void writeBody(XmlNode node) {
        // The datetime attribute uses the timestamp stored in FileUtils2, not the current clock.
        node.setAttributeValue("datetime", DateUtils2.formatDateTime(ServiceLocator2
                        .get(FileUtils2.class).getStoredTimestamp()))
                .addChildNode(MessageFactory2.createSingle("status")
                        .setAttributeValue("state", status.name())
                        .setAttributeValue("seqnum", Long.toString(sequenceNumber))
                        .setAttributeValue("payload", getPayloadText()));
    }

    @Override
    public BaseApiRequest.RetryPolicy getRetryPolicy() {
        return BaseApiRequest.RetryPolicy.RETRY_LAST_ONLY;
    }

    @Override
    public String getRequestName() {
        return "report-status";
    }

    @Override
    public String getServiceName() {
        return "antitheft";
    }

    /**
     * Maps three triggers to fixed English messages. Any other trigger falls to the default case
     * and returns an empty string, which leaves the payload attribute empty. A null reason makes
     * the switch throw NullPointerException.
     */
    public final String getPayloadText(){
        String payloadText = "";

        switch (reason){
            case PASSWORD_FAILED:
                payloadText =  "Lockscreen password login failed";
                break;
            case UNKNOWN_SIM:
                payloadText = "Unknown SIM was inserted into device";
                break;
            case DEVICE_ADMIN_EXTERNAL_ATTEMPT_TO_REMOVE:
                payloadText = "User tried to deactive device admin";
                break;
            default:
                break;
        }

        return payloadText;
    }
}
