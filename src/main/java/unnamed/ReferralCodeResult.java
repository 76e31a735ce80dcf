package unnamed;

/**
 * Result of one activation run, posted on EventType.stickyRecordEvent: the module that ran it,
 * the server result, the license tier and license it produced, and the code string the run
 * carried.
 */
public class ReferralCodeResult {
    public final ModuleType owner;
    public final LicenseResult result;
    public final LicenseLevel licenseLevel;
    public final License2 license;
    public final String code;
    public long requestId;

    public ReferralCodeResult(ModuleType owner, LicenseResult result, LicenseLevel licenseLevel, License2 license, String code) {
        this.owner = owner;
        this.result = result;
        this.licenseLevel = licenseLevel;
        this.license = license;
        this.code = code;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getRequestId() {
        return requestId;
    }

    /**
     * The module that ran the activation; getTarget and getSenderId return the same module.
     */
    public ModuleType getActivationType() {
        return owner;
    }

    public ModuleType getTarget() {
        return owner;
    }

    public ModuleType getSenderId() {
        return owner;
    }

    /**
     * The server result; getResult and getResponse return the same object.
     */
    public LicenseResult getStatus() {
        return result;
    }

    public LicenseResult getResult() {
        return result;
    }

    public LicenseResult getResponse() {
        return result;
    }

    public LicenseLevel getLicenseLevel() {
        return licenseLevel;
    }

    public License2 getLicense() {
        return license;
    }

    public String getCode() {
        return code;
    }

    public String getReferralCode() {
        return code;
    }
}
