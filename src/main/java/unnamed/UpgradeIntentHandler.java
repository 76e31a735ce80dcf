/*
 * Turns an incoming intent's data URI into an UpgradeProduct and passes only UPGRADE or
 * EIS_UPGRADE results, with that URI, to the backup handler; a null intent or one without data
 * does nothing.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.Nullable;

public class UpgradeIntentHandler {
    public void handleIntent(@Nullable Intent intent, BackupUriHandler backupUriHandler) {
        if (intent != null && intent.getData() != null) {
            UpgradeProduct fromUri = UpgradeProduct.fromUri(intent.getData());
            if (fromUri == UpgradeProduct.UPGRADE || fromUri == UpgradeProduct.EIS_UPGRADE) {
                backupUriHandler.restoreFromUri(fromUri, intent.getData());
            }
        }
    }
}
