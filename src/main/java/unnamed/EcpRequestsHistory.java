package unnamed;

/**
 * Rotating log of ECP requests that went offline and came back online.
 */
public class EcpRequestsHistory extends RotatingLogFile {
    public static final String OFFLINE_TAG = "OFFLINE";
    public static final String BACK_ONLINE_TAG = "BACK_ONLINE";

    @Override
    public String getName() {
        return "ecp_requests_history";
    }
}
