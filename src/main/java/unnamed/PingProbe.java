package unnamed;

import com.quanorix.nativeapi.framework.NativeCommandHandler;

import java.net.InetAddress;

/**
 * Pinging utility.
 */
public class PingProbe {

    /**
     * Key for encrypted content.
     */
    public byte[] mKey;

    /**
     * Creates the probe with a key derived from the given token.
     *
     * @param tokenId token id
     * @param tokenValue token value
     */
    public PingProbe(String tokenId, String tokenValue) {
        mKey = KeyUtils.deriveKey(tokenId, tokenValue);
    }

    /**
     * Calls native part to ping host.
     *
     * @param address original address as string, will be used for identification in result
     * @param addressValue host that should respond
     * @param keyValue encrypted content
     * @param timeoutMs to reach server
     * @return timeout or success result
     */
    public static int runProbeCommand(String address, byte[] addressValue, byte[] keyValue, int timeoutMs) {
        // Ids 1 to 4 carry the request, and the native side answers under id 5. A missing answer
        // reads as 0.
        TlvWriter tlvWriter = new TlvWriter();

        tlvWriter
                .putString(0x01, address)
                .putByteArray(0x02, addressValue)
                .putByteArray(0x03, keyValue)
                .putInt(0x04, timeoutMs);

        NativeResponse response = new NativeResponse();
        NativeCommandHandler.executeLegacy(1400, tlvWriter, response);
        return response.getInt(0x05, 0);
    }

    /**
     * Pings given host in specific time. Time has to be sufficient for server responding.
     *
     * @param address host that should respond
     * @param timeoutMs time to reach server
     * @return ping result
     */
    public PingResult probe(String address, int timeoutMs) {
        String originalAddress = address;
        InetAddress inetAddress = null;
        {
            int schemeEndPos = address.indexOf("://");
            if (schemeEndPos != -1) {
                address = address.substring(schemeEndPos + "://".length());
            }
            int uriEndPos = address.indexOf('/');
            if (uriEndPos != -1) {
                address = address.substring(0, uriEndPos);
            }
        }
        try {
            inetAddress = InetAddress.getByName(address);
            int reason = runProbeCommand(originalAddress, inetAddress.getAddress(), mKey, timeoutMs);
            return new PingResult(originalAddress, inetAddress.toString(), timeoutMs, reason);
        } catch (Exception e) {
            return new PingResult(originalAddress, inetAddress != null ? inetAddress.toString() : "null", timeoutMs, -1);
        }
    }
}
