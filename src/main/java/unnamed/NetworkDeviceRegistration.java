/*
 * Describes a register-network-device request: the constructor stores a fingerprint and adapter
 * MAC, writeBody puts both on the body node as attributes, and the retry policy asks for no
 * retries.
 */
package unnamed;

public class NetworkDeviceRegistration extends ConfigRequestBase {

    public String networkFingerprint;
    public String adapterMac;

    public NetworkDeviceRegistration(String fingerprint, String mac) {
        // The listener is set by the caller after construction.
        super((BaseApiRequest.ResponseCallback<Void>) null);
        this.networkFingerprint = fingerprint;
        this.adapterMac = mac;
    }

    @Override
    public void writeBody(XmlNode body) {
        // The chain works because setAttributeValue returns a node that takes the second
        // attribute.
        body.setAttributeValue("network_fingerprint", networkFingerprint).setAttributeValue("adapter_mac", adapterMac);
    }

    @Override
    public BaseApiRequest.RetryPolicy getRetryPolicy() {
        return BaseApiRequest.RetryPolicy.DO_NOT_RETRY;
    }

    @Override
    public String getRequestName() {
        return "register-network-device";
    }
}
