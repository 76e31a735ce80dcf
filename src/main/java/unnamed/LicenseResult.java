package unnamed;

/**
 * Outcome of a license activation or sync: the server's result code and the engine's error code
 * (0 when there is none).
 */
public class LicenseResult {
    public final int resultCode;
    public final long errorCode;

    public LicenseResult(int resultCode, long errorCode) {
        this.resultCode = resultCode;
        this.errorCode = errorCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public long getErrorCode() {
        return errorCode;
    }
}
