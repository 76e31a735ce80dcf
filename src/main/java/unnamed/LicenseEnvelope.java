/*
 * Holds a license product, an expiry time and an XML payload in final fields that only the
 * constructor sets; the getters return them as stored.
 */
package unnamed;

/**
 * Data class holding license information.
 */
public class LicenseEnvelope {
    public final LicenseProduct product;
    public final long expiresAt;
    public final XmlNode payload;

    public LicenseEnvelope(LicenseProduct product, long pExpiresAt, XmlNode payload) {
        this.product = product;
        this.expiresAt = pExpiresAt;
        this.payload = payload;
    }

    /**
     * @return payload XML
     */
    public XmlNode getPayload() {
        return payload;
    }

    public LicenseProduct getProduct() {
        return product;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
