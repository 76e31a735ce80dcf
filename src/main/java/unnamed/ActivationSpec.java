/*
 * Parses a comma-separated activation string into an id, a product module and a kind, and keeps
 * the result in public fields. parse checks the id, reads two integers, takes the product from the
 * second byte of the code through productOf, and then lets applyParams choose the kind from the
 * code's low byte. Input that fails a check still yields an instance, but its kind stays null, so
 * isEmpty reports true; parse itself never returns null.
 */
package unnamed;

import java.util.regex.Pattern;

public class ActivationSpec {
    /**
     * The whole string must match: one or more hex digits or hyphens, so an empty id is rejected.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("[0-9A-Fa-f-]+");
    public enum Kind {
        EMPTY,
        ACTION,
        CONFIGURATION,
        DNS_SELECTIVE_CONFIGURATION
    }

    public static boolean isValidId(String str) {
        return ID_PATTERN.matcher(str).matches();
    }

    // expects "id,code,param"
    public static ActivationSpec parse(String str) {
        ActivationSpec activationSpec = new ActivationSpec();
        if (str != null) {
            // A run of commas counts as one separator, so "ab,,513,5" still gives three parts. A
            // leading comma gives an empty first part, which fails isValidId.
            String[] parts = str.split("[,]+");
            if (parts.length == 3 && isValidId(parts[0])) {
                activationSpec.id = parts[0];
                Integer productValue = null;
                Integer paramValue = null;
                try {
                    Integer parsedProduct = Integer.valueOf(parts[1]);
                    paramValue = Integer.valueOf(parts[2]);
                    // This is assigned only after both parses succeed, so the two values are
                    // either both set or both null.
                    productValue = parsedProduct;
                } catch (NumberFormatException unused) {
                }
                if (productValue != null && paramValue != null) {
                    ProductModule product = productOf(productValue.intValue());
                    activationSpec.product = product;
                    if (product != null) {
                        applyParams(activationSpec, productValue, paramValue);
                    }
                }
            }
        }
        return activationSpec;
    }

    public static ProductModule productOf(int i) {
        // Takes bits 8 to 15. For example, 513 (0x201) gives 2 and so ANTITHEFT, and 1026 (0x402)
        // gives 4 and so LICENSING. Any code other than 1, 2 or 4 gives null, and parse then skips
        // applyParams.
        int code = productCode(i);
        if (code == 1) {
            return ProductModule.ESET_ACCOUNT;
        }
        if (code == 2) {
            return ProductModule.ANTITHEFT;
        }
        if (code != 4) {
            return null;
        }
        return ProductModule.LICENSING;
    }

    public static int subCode(int i) {
        return i & 255;
    }

    public static int productCode(int i) {
        return (i >> 8) & 255;
    }

    public static ThreatStatus policyOf(int i) {
        return ThreatStatus.fromCode(i);
    }

    public static void applyParams(ActivationSpec activationSpec, Integer num, Integer num2) {
        // Only the low byte picks the kind. With 513 it is 1, a configuration built with true; 2
        // builds one with false; 3 is an action; 128 is the DNS selective case. Any other value
        // leaves kind null.
        int code = subCode(num.intValue());
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    if (code == 128) {
                        activationSpec.kind = Kind.DNS_SELECTIVE_CONFIGURATION;
                        // Only the low four bits of the parameter reach policyOf; for example, 37
                        // & 15 = 5.
                        activationSpec.policy = policyOf(num2.intValue() & 15);
                        num2.intValue();
                        return;
                    }
                    return;
                }
                activationSpec.kind = Kind.ACTION;
                num2.intValue();
                return;
            }
            activationSpec.config = ModuleConfig.create(activationSpec.product, false);
            activationSpec.kind = Kind.CONFIGURATION;
            num2.intValue();
            return;
        }
        activationSpec.config = ModuleConfig.create(activationSpec.product, true);
        activationSpec.kind = Kind.CONFIGURATION;
        num2.intValue();
    }

    public ModuleConfig getConfig() {
        return this.config;
    }

    public Kind getKind() {
        return this.kind;
    }

    public String getId() {
        return this.id;
    }

    public ThreatStatus getPolicy() {
        return this.policy;
    }

    public boolean isEmpty() {
        Kind kind = this.kind;
        // A configuration kind counts as empty when no config object was built for it.
        return kind == null || (kind == Kind.CONFIGURATION && this.config == null);
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    public String id;
    public ModuleConfig config;
    public Kind kind;
    public ProductModule product;
    /**
     * Stays NORMAL unless applyParams meets sub-code 128.
     */
    public ThreatStatus policy = ThreatStatus.NORMAL;
}
