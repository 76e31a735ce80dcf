/*
 * Holds one product's form-field status, product id and enabled flag in final fields. The
 * constructor takes them in the order status, enabled, productId, which differs from the field
 * order.
 */
package unnamed;

public class ProductState {
    public final FormField status;
    public final String productId;
    public final boolean enabled;

    public ProductState(FormField status, boolean enabled, String productId) {
        this.status = status;
        this.productId = productId;
        this.enabled = enabled;
    }

    public FormField getStatus() {
        return status;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
