/*
 * Gives a pack's status by pack name, with a status supplied by the caller as the fallback.
 */
package unnamed;

import com.google.android.play.core.assetpacks.model.AssetPackStatus;

public interface AssetPackStatusProvider {
    @AssetPackStatus
    int getPackStatus(@AssetPackStatus int statusDefault, String packName);
}
