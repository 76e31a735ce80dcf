package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * The product a purchase deep link asks to upgrade to, named by the link's last path segment
 * ("upgrade" or "eis_upgrade"); any other link is NONE.
 */
public enum UpgradeProduct {
    UPGRADE,
    EIS_UPGRADE,
    NONE;

    public static UpgradeProduct fromUri(@Nullable Uri uri) {
        String segment = uri != null ? uri.getLastPathSegment() : null;
        if (segment != null) {
            for (UpgradeProduct product : values()) {
                if (product != NONE && product.name().equalsIgnoreCase(segment)) {
                    return product;
                }
            }
        }
        return NONE;
    }
}
