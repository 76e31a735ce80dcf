/*
 * Lists the product modules, each with a fixed integer code that fromCode maps back to its
 * constant.
 */
package unnamed;

import androidx.annotation.NonNull;

public enum ProductModule {
    COMMON(0),
    ANTIVIRUS(1),
    BANKING(2),
    CONNECTED_HOME(3),
    APPLOCK(4),
    ANTIPHISHING(5),
    ANTISPAM(6),
    SECURITY_AUDIT(7),
    ANTITHEFT(8);

    public final int code;

    ProductModule(int code) {
        this.code = code;
    }

    @NonNull
    public static ProductModule fromCode(int code) {
        // Unknown codes fall back to COMMON: fromCode(8) gives ANTITHEFT, fromCode(42) gives
        // COMMON.
        ProductModule result = COMMON;

        for (ProductModule module : values()) {
            if (module.getCode() == code) {
                result = module;
                break;
            }
        }

        return result;
    }

    public int getCode() {
        return code;
    }
}
