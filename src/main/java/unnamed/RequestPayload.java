/*
 * Result of a license request: status, key, product states, entitlements, an active flag and an
 * expiration value, held in final fields. ProductStatusController checks the status to separate
 * renewable expired licenses before passing the payload to handleSuccess. The constructor stores
 * the two lists as given without copying them, so later changes by the caller are visible through
 * the getters.
 */
package unnamed;

import java.util.List;

public class RequestPayload {

    public final LicenseStatus status;
    public final String key;
    public final List<ProductState> products;
    public final List<ActivationKeyInfo> entitlements;
    public final boolean active;
    public final long expiration;

    public RequestPayload(LicenseStatus status, String key, List<ProductState> products, List<ActivationKeyInfo> entitlements, boolean active, long expiration) {
        this.status = status;
        this.key = key;
        this.products = products;
        this.entitlements = entitlements;
        this.active = active;
        this.expiration = expiration;
    }

    public List<ActivationKeyInfo> getEntitlements() {
        return entitlements;
    }

    public LicenseStatus getStatus() {
        return status;
    }

    public long getExpiration() {
        return expiration;
    }

    public List<ProductState> getProducts() {
        return products;
    }

    public String getKey() {
        return key;
    }

    public boolean isActive() {
        return active;
    }
}
