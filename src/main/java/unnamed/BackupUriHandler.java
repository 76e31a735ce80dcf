/*
 * Hands an upgrade product and URI to the deep-link handler resolved from the parent component.
 */
package unnamed;

import android.net.Uri;

public class BackupUriHandler extends BaseComponentActivity {
    public void restoreFromUri(UpgradeProduct upgradeProduct, Uri uri) {
        resolveParentComponent(PurchaseDeepLinkHandler.class).handleDeepLink(upgradeProduct, uri);
    }
}
