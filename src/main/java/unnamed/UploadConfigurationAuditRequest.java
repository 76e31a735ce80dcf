/*
 * Uploads a configuration audit: an accounts list holding one account with boolean diagnostic
 * flags. writeBody stamps the stored timestamp as datetime, fixes the account id at 0 and sends
 * "empty" for a blank account name. buildFlags turns each map entry into a named 1 or 0 flag,
 * using getFlagName for the wire name. The request declares the RETRY_LAST_ONLY policy.
 */
package unnamed;

import java.util.Map;

public class UploadConfigurationAuditRequest extends ConfigRequestBase {

    public final Map<DiagnosticType2, Boolean> flags;
    public final String accountName;

    @Override
    public void writeBody(XmlNode xmlRequest) {
        xmlRequest.setAttributeValue("datetime",
                DateUtils2.formatDateTime(ServiceLocator2.get(FileUtils2.class).getStoredTimestamp())
        ).addChild(MessageFactory2.createSingle("accounts")
                .addChild(MessageFactory2.createSingle("account")
                        .setAttributeValue("id", "0")
                        .setAttributeValue("name", (StringUtils.isBlank(accountName)) ? "empty" : accountName)
                        .addChild(buildFlags())));
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return RetryPolicy.RETRY_LAST_ONLY;
    }

    public UploadConfigurationAuditRequest(ResponseCallback<Void> callback,
                                           Map<DiagnosticType2, Boolean> toUpload,
                                           String account) {
        super(callback);
        flags = toUpload;
        accountName = account;
    }

    @Override
    public String getRequestName() {
        return "upload-configuration-audit";
    }

    public XmlNode buildFlags() {
        XmlNode flagList = MessageFactory2.createSingle("flags");

        // A null map still yields an empty flags node, with a warning logged.
        if (flags != null) {
            for (DiagnosticType2 flag : flags.keySet()) {
                // The stored Boolean is unboxed; e.g. SCREEN_LOCK mapped to true gives a flag
                // named screenlock with value 1.
                String value = (flags.get(flag)) ? "1" : "0";
                String name = getFlagName(flag);
                // Types without a wire name are skipped, so the node holds at most the five mapped
                // types.
                if (!StringUtils.isBlank(name)) {
                    flagList.addChild(MessageFactory2.createValueNode("flag", value).addAttribute("name", name));
                }
            }
        } else {
            Logger2.logWarningValues(UploadConfigurationAuditRequest.class, "${390}");
        }

        return flagList;
    }

    /**
     * Returns null for any type outside these five cases.
     */
    public final String getFlagName(DiagnosticType2 flagType) {
        String result = null;

        switch (flagType) {
            case LOCATION_SERVICES:
                result = "locationsrvc";
                break;
            case GPS_SATELLITES:
                result = "gpssatellite";
                break;
            case SCREEN_LOCK:
                result = "screenlock";
                break;
            case MOBILE_DATA:
                result = "mobiledata";
                break;
            case GOOGLE_PLAY_SERVICES:
                result = "googleplay";
                break;
        }

        return result;
    }
}
