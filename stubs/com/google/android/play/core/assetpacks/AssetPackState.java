// Stand-in for Play Asset Delivery's AssetPackState (asset-delivery is not served); the accessors only.
package com.google.android.play.core.assetpacks;

import com.google.android.play.core.assetpacks.model.AssetPackErrorCode;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

public abstract class AssetPackState {
    public abstract String name();

    @AssetPackStatus
    public abstract int status();

    @AssetPackErrorCode
    public abstract int errorCode();

    public abstract long bytesDownloaded();

    public abstract long totalBytesToDownload();

    public abstract int transferProgressPercentage();
}
