/*
 * String resource ids per ThreatType kind, read by ThreatHelper: getThreatResources puts an _ICON
 * and _COLOR pair into a ResourcePair, and getThreatText picks a _TEXT id and resolves it. The
 * class holds only static constants, and its private constructor keeps it from being instantiated.
 */
package unnamed;

import com.quanorix.ems2.megafon.R;

/**
 * String resources per threat kind: *_ICON is the risk line and *_COLOR the description shown
 * for a threat, *_TEXT the name of its category. Kinds without their own strings use the
 * riskware ones.
 */
public final class ThreatResources {
    public static final int DEFAULT_TITLE = R.string.threat_found;

    /**
     * The DEFAULT pair is the riskware pair, so RISKWARE and OTHER results show identical risk and
     * description lines.
     */
    public static final int DEFAULT_ICON = R.string.antivirus_category_riskware_risk;
    public static final int DEFAULT_COLOR = R.string.antivirus_category_riskware_description;

    public static final int ADWARE_ICON = R.string.antivirus_category_adware_risk;
    public static final int ADWARE_COLOR = R.string.antivirus_category_adware_description;
    /**
     * BACKDOOR has no constants of its own; ThreatHelper maps it to the TROJAN pair and to
     * TROJAN_TEXT.
     */
    public static final int TROJAN_ICON = R.string.antivirus_category_trojan_risk;
    public static final int TROJAN_COLOR = R.string.antivirus_category_trojan_description;
    public static final int EICAR_ICON = R.string.antivirus_category_eicar_risk;
    public static final int EICAR_COLOR = R.string.antivirus_category_eicar_description;
    /**
     * These ids serve the two kinds that ThreatType.parse marks SCAN_WARNING rather than
     * SCAN_CRITICAL.
     */
    public static final int APP_UNSAFE_ICON = R.string.antivirus_category_unsaf_risk;
    public static final int APP_UNSAFE_COLOR = R.string.antivirus_category_unsaf_description;
    public static final int APP_UNWANTED_ICON = R.string.antivirus_category_unwanted_risk;
    public static final int APP_UNWANTED_COLOR = R.string.antivirus_category_unwanted_description;
    public static final int TROJAN_DOWNLOADER_ICON = R.string.antivirus_category_trojan_downloader_risk;
    public static final int TROJAN_DOWNLOADER_COLOR = R.string.antivirus_category_trojan_downloader_description;
    public static final int TROJAN_SMS_ICON = R.string.antivirus_category_trojan_sms_risk;
    public static final int TROJAN_SMS_COLOR = R.string.antivirus_category_trojan_sms_description;

    /**
     * There is no default text id: OTHER, which has no _TEXT mapping in getThreatText, gets null
     * rather than RISKWARE_TEXT.
     */
    public static final int ADWARE_TEXT = R.string.antivirus_threat_category_adware_id;
    public static final int TROJAN_TEXT = R.string.antivirus_threat_category_trojan_id;
    public static final int EICAR_TEXT = R.string.antivirus_threat_category_eicar_id;
    public static final int RISKWARE_TEXT = R.string.antivirus_threat_category_riskware_id;
    public static final int APP_UNSAFE_TEXT = R.string.antivirus_threat_category_unsafe_id;
    public static final int APP_UNWANTED_TEXT = R.string.antivirus_threat_category_unwanted_id;
    public static final int TROJAN_DOWNLOADER_TEXT = R.string.antivirus_threat_category_trojan_downloader_id;
    public static final int TROJAN_SMS_TEXT = R.string.antivirus_threat_category_trojan_sms_id;

    private ThreatResources() {
    }
}
